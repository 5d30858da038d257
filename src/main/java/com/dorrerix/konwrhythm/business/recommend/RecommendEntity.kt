/*
 * Holds one recommended app's texts, image and music URLs, link and type, parsed by Moshi's
 * generated adapter. Every field has a default, so JSON with missing keys still parses.
 */
package com.dorrerix.konwrhythm.business.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendEntity(
    val appName: String = "",
    val appContent: String = "",
    val appVerticalContent: String = "",
    val appIcon: String = "",
    val appVerticalBgImage: String = "",
    val appHorizontalBgImage: String = "",
    val appBgMusic: String = "",
    val appUrl: String = "",
    val cardId: String = "",
    val appType: Int = 0,
) {
    // Last dot-separated segment of the app URL
    fun getUrlExtension() = appUrl.split(".").last()
}
