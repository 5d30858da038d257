/*
 * Holds one instrument's list of library tabs; both properties have defaults for when they are
 * absent from JSON.
 */
package com.dorrerix.konwrhythm.business.library

import com.squareup.moshi.JsonClass
import com.dorrerix.konwrhythm.data.entity.LibraryTabEntity

@JsonClass(generateAdapter = true)
data class HomeNavigationEntity(val instrument: String = "", val homepageList: List<LibraryTabEntity> = listOf())
