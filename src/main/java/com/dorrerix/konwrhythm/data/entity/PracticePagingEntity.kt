package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

/**
 * 分页练习记录
 */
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
