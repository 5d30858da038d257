/*
 * Holds a day count and a Long practice time, both defaulting to zero.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeStatsEntity(
    val days: Int = 0,
    val practiceTime: Long = 0L
)
