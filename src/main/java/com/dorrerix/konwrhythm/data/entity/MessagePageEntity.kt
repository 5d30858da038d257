/*
 * One page of MessageEntity items with paging flags, markers and a total count; each property
 * defaults to false, zero or empty.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePageEntity(
    val hasNext: Boolean = false,
    val hasPre: Boolean = false,
    val list: List<MessageEntity> = emptyList(),
    val page: Int = 0,
    val paginationFirst: String = "",
    val paginationLast: String = "",
    val totalCount: Int = 0
)
