/*
 * Instrument record read from JSON; each of its four properties has a default.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicInstrumentEntity(
    val default: Boolean = false,
    val name: String = "",
    val id: String = "",
    val selected: Boolean = false
)
