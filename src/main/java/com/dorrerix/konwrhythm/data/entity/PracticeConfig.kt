/*
 * Holds a single Long with no default and is marked for a Moshi-generated adapter.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeConfig(
    val practiceDefinedMinCost: Long,
)
