/*
 * Holds a session id, empty when absent, with a Moshi-generated JSON adapter.
 */
package com.dorrerix.sdk.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStartEntity(
    val sessionId: String = "",
)
