package com.dorrerix.konwrhythm.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 练习记录项
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PracticeItemEntity(
    val practiceTime: String = "",
    val scoreId: String = "",
    val scoreName: String = ""
): Parcelable
