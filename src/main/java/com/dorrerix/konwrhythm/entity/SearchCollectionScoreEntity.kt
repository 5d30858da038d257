/*
 * Id and name pair, read and written by its generated Moshi adapter.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCollectionScoreEntity(
    val id: String = "",
    val name: String = "",
)
