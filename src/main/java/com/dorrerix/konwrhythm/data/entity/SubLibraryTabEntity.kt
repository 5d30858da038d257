/*
 * Parcelable tab data with an id, tag name and three flags, all defaulted; only selected is
 * mutable after construction.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubLibraryTabEntity(
    val id: String = "",
    val tagName: String = "",
    var selected: Boolean = false,
    val webpage: Boolean = false,
    val collection: Boolean = false
) : Parcelable
