/*
 * Bundles the instrument, level and occupation lists for JSON through Moshi, each defaulting to an
 * empty list.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserConfigEntity(
    val instrumentList: List<MusicInstrumentEntity> = emptyList(),
    val levelList: List<LevelEntity> = emptyList(),
    val occupationList: List<OccupationEntity> = emptyList()
)
