package com.dorrerix.konwrhythm.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 日练习记录
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PracticeDayItemEntity(
    val date: String = "",
    val practiceList: List<PracticeItemEntity> = emptyList()
) : Parcelable
