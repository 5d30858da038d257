/*
 * Carries a single integer delta, which defaults to 0 when read from JSON.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCount(
  val delta: Int = 0,
)
