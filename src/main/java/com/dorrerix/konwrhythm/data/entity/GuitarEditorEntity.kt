/*
 * Guitar editor data that can be parcelled and converted to JSON, with every field defaulting to
 * an empty string or zero.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GuitarEditorEntity(
    var content: String = "",
    var musicName: String = "",
    var singerName: String = "",
    var capo: Int = 0,
    var guitarMode: String = ""
) : Parcelable
