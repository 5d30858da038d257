/*
 * Holds the practice minimum cost that is read from or written to JSON.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeConfig(
    val practiceDefinedMinCost: Long
)
