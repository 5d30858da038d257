/*
 * Holds two integers, beatsCount and note, both defaulting to 4.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tempo(
    var beatsCount: Int = 4,
    var note: Int = 4
)
