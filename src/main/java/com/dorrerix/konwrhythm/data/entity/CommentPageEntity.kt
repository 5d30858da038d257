/*
 * Holds a comment with a page of its replies. expended sits outside the constructor, so equals and
 * copy ignore it.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentPageEntity(
    var comment: CommentEntity = CommentEntity(),
    var hasMoreReply: Boolean = false,
    var replyList: List<ReplyEntity> = emptyList(),
    var replyPage: Int = 0,
) {
    var expended: Boolean = false
}
