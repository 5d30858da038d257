/*
 * Holds one page of replies with neighbouring-page flags, boundary markers and a total; every
 * field defaults when absent.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyListEntity(
    val hasNext: Boolean = false,
    val hasPre: Boolean = false,
    val list: List<ReplyEntity> = emptyList(),
    val page: Int = 0,
    val paginationFirst: String = "",
    val paginationLast: String = "",
    val totalCount: Int = 0,
)
