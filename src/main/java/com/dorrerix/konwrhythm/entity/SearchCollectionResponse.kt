/*
 * Search result list with a hasNext flag, serialized by a generated adapter.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCollectionResponse(
    val list: List<SearchCollectionEntity> = listOf(),
    val hasNext: Boolean = false,
)
