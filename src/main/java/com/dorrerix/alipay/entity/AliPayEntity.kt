/*
 * Holds two string fields, both defaulting to empty, for Moshi-generated JSON conversion.
 */
package com.dorrerix.alipay.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AliPayEntity(
    val credential: String = "",
    val codeUrl: String = "",
)
