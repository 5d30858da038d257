/*
 * Parcelable wrapper holding a suggestion as an ordered list of word parts, empty by default.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SuggestionWordEntity(
    val suggestWordPart: List<SuggestWordPart> = emptyList()
) : Parcelable
