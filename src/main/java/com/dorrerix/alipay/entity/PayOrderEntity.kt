/*
 * Order-number holder that Moshi converts with a generated adapter; orderNo defaults to empty.
 */
package com.dorrerix.alipay.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayOrderEntity(
    val orderNo: String = "",
)
