/*
 * Data holder of an id and tag name, both defaulting to empty strings.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryTabEntity(
    val id: String = "",
    val tagName: String = ""
)
