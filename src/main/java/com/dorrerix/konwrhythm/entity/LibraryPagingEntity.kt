/*
 * Holds one page of library score entries with paging counters; each property has a default that
 * applies when its JSON key is absent.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryPagingEntity(
  val cursor: String = "",
  val entries: List<MusicScoreEntity> = emptyList(),
  val pageNumber: Int = 0,
  val pageIndex: Int = 0,
  val totalPage: Int = 0,
  val countPerPage: Int = 0,
  val hasPrevious: Boolean = false,
  val hasNext: Boolean = false,
  val totalCount: Int = 0,
)
