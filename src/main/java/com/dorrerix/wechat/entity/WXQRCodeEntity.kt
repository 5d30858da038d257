/*
 * Holds three strings, each falling back to empty when its key is missing.
 */
package com.dorrerix.wechat.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WXQRCodeEntity(
    val nonceStr: String = "",
    val signature: String = "",
    val timestamp: String = ""
)
