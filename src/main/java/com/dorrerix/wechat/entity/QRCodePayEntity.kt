/*
 * Holds a cost, an item name and a success flag, each with a default, so JSON missing any of them
 * still builds.
 */
package com.dorrerix.wechat.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QRCodePayEntity(
    val cost: Int = 0,  //费用
    val goodsName: String = "",//支付项目名称
    val success: Boolean = false
)
