/*
 * Serialisable record of two flags and two strings, each defaulting to false or empty when its
 * JSON key is absent.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicInstrumentEntity(val default: Boolean = false,
                                 val name: String = "",
                                 val id: String = "",
                                 val selected: Boolean = false)
