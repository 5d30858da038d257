/*
 * Moshi-serialized description of a music score, and every field defaults to an empty string.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMusicScoreEntity(
    val id: String = "",
    val fileName: String = "",
    val format: String = "",
    val musicScoreUrl: String = "",
    val version: String = ""
)
