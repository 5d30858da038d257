/*
 * Holds one page of UserEntity results with cursor strings, flags and a total, and every property
 * has a default.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowPageEntity(
  var hasNext: Boolean = false,
  var hasPre: Boolean = false,
  var list: List<UserEntity> = emptyList(),
  var paginationFirst: String = "",
  var paginationLast: String = "",
  var totalCount: Int = 0,
)
