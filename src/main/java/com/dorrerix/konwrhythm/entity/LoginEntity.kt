/*
 * Pairs a required UserEntity with a token that defaults to empty.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginEntity(val user: UserEntity, val token: String = "")
