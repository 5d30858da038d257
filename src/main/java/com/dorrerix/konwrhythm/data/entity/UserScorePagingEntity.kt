/*
 * Holds one page of MusicScoreEntity results with navigation flags and cursors, and every field
 * has a default, so absent keys fall back to empty or zero values.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserScorePagingEntity(
    val hasNext: Boolean = false,
    val hasPre: Boolean = false,
    val list: List<MusicScoreEntity> = listOf(),
    val page: Int = 0,
    val paginationFirst: String = "",
    val paginationLast: String = "",
    val totalCount: Int = 0
)
