/*
 * One page of library scores with its paging counters and flags; every field has a default, so
 * missing JSON keys become empty, zero or false.
 */
package com.dorrerix.konwrhythm.data.entity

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
