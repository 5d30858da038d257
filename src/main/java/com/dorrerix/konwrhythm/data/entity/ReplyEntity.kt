package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass
import comment.CommentData

@JsonClass(generateAdapter = true)
data class ReplyEntity(
    val content: String = "",
    var id: String = "",
    var liked: Boolean = false,
    val likes: Int = 0,
    val replyUser: UserEntity = UserEntity(),
    val time: String = "",
    val user: UserEntity = UserEntity(),
) : CommentData {
    /**
     * Declared outside the constructor, so it is not part of equals and stays null until set; the
     * adapter reads and writes it as "relativeComment".
     */
    var relativeComment: CommentEntity? = null
}
