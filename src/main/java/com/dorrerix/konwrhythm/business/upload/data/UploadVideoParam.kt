/*
 * Holds a flat, read-only set of text, size, dimension, duration and id values describing one
 * uploaded video.
 */
package com.dorrerix.konwrhythm.business.upload.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an instance can be built with no arguments, and any field not
 * passed stays an empty string, zero or empty list.
 */
@Parcelize
data class UploadVideoParam(
    val content: String = "",
    val headImg: String = "",
    val instruments: List<String> = listOf(),
    val mediaHeight: Int = 0,
    val mediaSize: Long = 0L,
    val mediaTime: Long = 0L,
    val mediaType: String = "",
    val mediaUrl: String = "",
    val mediaWidth: Int = 0,
    val scoreId: String = "",
    val soundRecordingId: String = "",
    val tagName: String = ""
) : Parcelable
