/*
 * Holds an integer position and a float offset, each defaulting to zero, for Moshi JSON mapping.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScorePositionEntity(
        val position: Int = 0,
        val offsetPercent: Float = 0f
)
