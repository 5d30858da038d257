/*
 * Holds one message's content, cts, id, image, jump and template fields plus its user list, each
 * defaulting to empty or zero.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageEntity(
    val content: String = "",
    val cts: String = "",
    val id: String = "",
    val image: String = "",
    val jump: String = "",
    val template: Int = 0,
    val userList: List<UserEntity> = emptyList()
)
