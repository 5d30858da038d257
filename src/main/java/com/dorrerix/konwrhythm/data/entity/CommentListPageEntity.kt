/*
 * Holds one page of comment entries with its page number, hasNext and hasPre flags and pagination
 * strings; every field has a default.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentListPageEntity(
    var hasNext: Boolean = false,
    val hasPre: Boolean = false,
    var list: List<CommentPageEntity> = emptyList(),
    val page: Int = 0,
    val paginationFirst: String = "",
    val paginationLast: String = "",
)
