/*
 * Groups tab entries under one instrument name; both properties default to empty.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryInstrumentTagEntity(
    val instrument : String = "",
    val tabList: List<LibraryTabEntity> = listOf(),
)
