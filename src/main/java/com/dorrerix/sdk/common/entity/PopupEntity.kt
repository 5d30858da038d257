/*
 * Popup description with content text and two buttons, each with a label, URL, type and target;
 * every property has a default, so absent JSON keys keep it.
 */
package com.dorrerix.sdk.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupEntity constructor(
    val id: String = "",
    val content: String = "",
    val left: String = "取消",
    val leftUrl: String = "",
    val right: String = "确定",
    val rightUrl: String = "",
    val rtype: Int = 0,
    val rTarget: String = "",
    val ltype: Int = 0,
    val lTarget: String = ""
)
