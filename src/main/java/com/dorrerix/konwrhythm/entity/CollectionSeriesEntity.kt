/*
 * Id and name pair that Moshi reads and writes as JSON.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionSeriesEntity(
    val id: String = "",
    val name: String = ""
)
