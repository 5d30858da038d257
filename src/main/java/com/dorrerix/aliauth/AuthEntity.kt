/*
 * Holds the one-tap login platform key, defaulting to empty.
 */
package com.dorrerix.aliauth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthEntity(
    /**
     * App端一键登录云平台密钥
     */
    val key: String = "",
)
