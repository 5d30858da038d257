/*
 * Parcelable piece of a suggested word plus a highlight flag; both properties have defaults.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SuggestWordPart(
    val highlight: Boolean = false,
    val word: String = ""
) : Parcelable
