/*
 * One page of practice day entries with its paging position and totals; each property has a
 * default for absent JSON fields.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticePagingEntity(
    val countPerPage: Int = 0,
    val cursor: String = "",
    val entries: List<PracticeDayItemEntity> = emptyList(),
    val hasNext: Boolean = false,
    val hasPrevious: Boolean = false,
    val pageIndex: Int = 0,
    val pageNumber: Int = 0,
    val totalCount: Int = 0,
    val totalPage: Int = 0
)
