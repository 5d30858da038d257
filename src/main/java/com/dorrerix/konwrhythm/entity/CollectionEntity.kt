/*
 * Groups one series with its list of items and adds a mutable expanded flag; every property has a
 * default.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionEntity(
    val collectionList: List<CollectionItemEntity> = emptyList(),
    val series: CollectionSeriesEntity = CollectionSeriesEntity(),
    var expanded: Boolean = false
)
