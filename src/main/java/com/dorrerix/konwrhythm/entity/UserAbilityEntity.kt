/*
 * Instrument list and numeric level, empty and 0 by default, mapped to JSON.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAbilityEntity(
    val instrument: List<String> = listOf(),
    val level: Int = 0,
)
