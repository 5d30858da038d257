/*
 * Moshi-readable record of practice days and total practice time, zero by default.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeStatsEntity(
    val days: Int = 0,
    val practiceTime: Long = 0L,
)
