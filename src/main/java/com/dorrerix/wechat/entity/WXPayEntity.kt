/*
 * Holds payment parameters as strings plus a price, each defaulted so a partial JSON body still
 * builds; the JSON key package maps to packageX.
 */
package com.dorrerix.wechat.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WXPayEntity(
    val appId: String = "",
    val nonceStr: String = "",
    val tradeType: String = "",
    @Json(name = "package")
    val packageX: String = "",
    val sign: String = "",
    val prepayId: String = "",
    val mchId: String = "",
    val timestamp: String = "",
    val codeUrl: String = "",
    val price: Double = 0.00
)
