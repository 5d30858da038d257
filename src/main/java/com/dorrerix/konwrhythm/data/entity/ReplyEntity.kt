package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass
import oi.Item

@JsonClass(generateAdapter = true)
data class ReplyEntity(
    val content: String = "",
    var id: String = "",
    var liked: Boolean = false,
    val likes: Int = 0,
    val replyUser: UserEntity = UserEntity(),
    val time: String = "",
    val user: UserEntity = UserEntity(),
) : Item {
    /**
     * Declared outside the constructor, so it is not serialized, not part of equals, and stays
     * null until set.
     */
    var comment: CommentEntity? = null
}
