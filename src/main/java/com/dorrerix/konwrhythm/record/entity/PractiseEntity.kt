/*
 * Holds one practise record that is parsed from JSON and passed between Android components as a
 * Parcelable; realDuration defaults to -1, while the other numbers default to 0.
 */
package com.dorrerix.konwrhythm.record.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PractiseEntity(
    val cts: Long = 0L,
    var duration: Long = 0L,
    val id: String = "",
    val musicScoreId: String = "",
    val name: String = "",
    val soundRecordingUrl: String = "",
    var realDuration: Long = -1,
) : Parcelable
