/*
 * Holds one shared score's details as a Moshi data class whose properties all have defaults, so
 * JSON lacking any key still builds an object; isPrivate derives privacy from accessPermission.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

/**
 * 分享的曲谱详情
 */
@JsonClass(generateAdapter = true)
data class CommunityDetailEntity(
    var collectCount: Int = 0,
    var commentCount: Int = 0,
    val currentUserUpload: Boolean = false,
    var content: String = "",
    var forwardCount: Int = 0,
    var liked: Boolean = false,
    val midUrl: String = "",
    var coverUrl: String = "",
    var hasCollected: Boolean = false,
    val scoreId: String = "",
    var scoreLikesCount: Int = 0,
    val scoreName: String = "",
    var user: UserEntity = UserEntity(),
    val bpm: Int = 0,
    val accessPermission: Int = 1,
    /*是否未通过审核 **/
    val auditNoPass: Boolean = false,
    /*是否为团体曲谱 **/
    val groupScore: Boolean = false,
) {
    /**
     * Only 0 counts as private, so the default of 1 and any other value, such as 2, give false.
     */
    fun isPrivate(): Boolean = accessPermission == 0
}
