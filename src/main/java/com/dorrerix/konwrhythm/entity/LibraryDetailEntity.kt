/*
 * Holds one library item's details as read from JSON; every property has a default, so keys
 * missing from the JSON still produce an instance.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryDetailEntity(
    val coverUrl: String = "",
    val instrumentList: List<String> = listOf(),
    val pageCount: String = "",
    val level: String = "",
    val name: String = "",
    val id: String = "",
    val userName: String = "",
    val difficulty: Int = 0,
    val mode: Int = 0,
)
