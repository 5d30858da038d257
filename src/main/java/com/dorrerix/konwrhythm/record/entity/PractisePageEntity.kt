/*
 * Describes one page of practise records returned by a paged query; absent fields take their
 * defaults, and hasNext defaults to true.
 */
package com.dorrerix.konwrhythm.record.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PractisePageEntity(
    val hasNext: Boolean = true,
    val hasPre: Boolean = false,
    var list: List<PractiseEntity> = emptyList(),
    val page: Int = 0,
    val paginationFirst: String = "",
    val paginationLast: String = "",
    val totalCount: Int = 0
)
