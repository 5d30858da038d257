/*
 * Level record for JSON; every field has a default, so missing keys are allowed.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelEntity(
    val id: Int = 0,
    val name: String = "",
    val selected: Boolean = false
)
