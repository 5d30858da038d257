/*
 * Holds a comment and its author as CommentData; every field has a default and only liked is
 * mutable.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass
import comment.CommentData

@JsonClass(generateAdapter = true)
data class CommentEntity(
    val content: String = "",
    val id: String = "",
    var liked: Boolean = false,
    val likes: Int = 0,
    val time: String = "",
    val user: UserEntity = UserEntity()
) : CommentData
