/*
 * Carries the details a user sets for one media upload: cover path, description, optional attached
 * score, tag and instruments, along with the media being uploaded.
 */
package com.dorrerix.konwrhythm.business.upload.data

import android.os.Parcelable
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import kotlinx.parcelize.Parcelize

/**
 * Properties are mutable so they can be set one at a time, and only uploadMedia lacks a default,
 * so every instance must be given one.
 */
@Parcelize
data class UploadMediaContext(
    var videoCoverPath: String = "",
    var description: String = "",
    var attachScore: MusicScoreEntity? = null,
    var tagName: String = "",
    var instruments: List<String> = listOf(),
    var uploadMedia: UploadService.MediaMeta
) : Parcelable
