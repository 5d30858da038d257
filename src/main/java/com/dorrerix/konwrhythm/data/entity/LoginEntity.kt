/*
 * JSON-mapped login result in which user is required and token defaults to empty.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginEntity(
    val user: UserEntity,
    val token: String = ""
)
