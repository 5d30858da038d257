/*
 * Holds three string properties with defaults, serialized to JSON by a Moshi adapter.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxShareEntity(
    val userName: String = "",
    val url: String = "",
    val qrCodeUrl: String = ""
)
