/*
 * Holds one splash ad decoded through Moshi, with every property defaulted, and judges from its
 * image and millisecond time window whether it is active.
 */
package com.dorrerix.ad.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashAdItemEntity(
    val ad: Boolean = false,
    val id: Int = 0,
    val playTime: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val style: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val url: String = "",
    val image: String = "",
    val adPlatform: String = "",
) {

    // 开屏广告是否有效
    fun isActive(): Boolean {
        val systemTime = System.currentTimeMillis()
        // A zero bound is ignored, and a time exactly equal to either bound counts as inactive.
        return when {
            image.isEmpty() -> false // 判断是不是有广告内容
            endTime != 0L && systemTime >= endTime -> false // 是否已到活动结束时间
            startTime != 0L && systemTime <= startTime -> false // 是否未过活动开始时间
            else -> true
        }
    }
}
