/*
 * Holds captcha setup data (a ticket, an integer type, an id and raw content), each with a default
 * value.
 */
package com.dorrerix.sdk.common.captha.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaInitEntity(
    val ticket : String = "",
    val type : Int = 0,
    val captchaId : String = "",
    val rawContent : String = ""
)
