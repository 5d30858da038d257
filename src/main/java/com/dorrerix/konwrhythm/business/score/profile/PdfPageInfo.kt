/*
 * Holds an integer position and a float offset, both zero unless given.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PdfPageInfo(
    /**
     * 页面状态
     *  */
    val position: Int = 0,

    /**
     *  页面滚动百分比
     *  */
    val offsetPercent: Float = 0.0f,
)
