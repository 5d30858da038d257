/*
 * Mutable count and note pair, both defaulting to 4, mapped to JSON.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tempo(
    var count: Int = 4,
    var note: Int = 4,
)
