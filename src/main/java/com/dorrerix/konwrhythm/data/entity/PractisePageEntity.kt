/*
 * Holds one page of practise records with paging flags, cursors and a total; each field's default
 * applies when JSON omits it.
 */
package com.dorrerix.konwrhythm.data.entity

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
