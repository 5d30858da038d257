/*
 * Holds one page of CollectionEntity items and whether more pages follow.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionPagingEntity(
    val hasNext: Boolean = false,
    val list: List<CollectionEntity> = emptyList(),
)
