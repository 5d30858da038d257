/*
 * Stores a page state, a marker flag defaulting to true, bpm defaulting to 90 and a Tempo; of
 * these, only tempo cannot be reassigned.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PdfProfile(
    /**
     * 页面状态
     *  */
    var pageInfo: PdfPageInfo = PdfPageInfo(),

    /**
     *  显示删改痕迹
     *  */
    var showMarker: Boolean = true,

    /**
     * 节拍器速度
     */
    var bpm: Int = 90,

    /**
     * 节拍器强拍
     */
    val tempo: Tempo = Tempo()
)
