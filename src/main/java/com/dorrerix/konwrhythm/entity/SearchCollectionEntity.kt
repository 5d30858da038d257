/*
 * A search result pairing one collection item with its matching scores; a missing score list
 * defaults to empty.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCollectionEntity(
        val collection: CollectionItemEntity = CollectionItemEntity(),
        val scoreList: List<SearchCollectionScoreEntity> = emptyList(),
)
