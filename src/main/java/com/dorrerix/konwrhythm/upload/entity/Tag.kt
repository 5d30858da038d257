package com.dorrerix.konwrhythm.upload.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Absent keys take the empty-string defaults when parsed by the generated adapter.
 */
@JsonClass(generateAdapter = true)
/**
 * @param id 主题id
 * @param topicName 主题名称
 */
@Parcelize
data class Tag(
  val id: String = "",
  val topicName: String = ""
): Parcelable
