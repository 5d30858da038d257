package com.dorrerix.ad.entity

import adconfig.AdSdkConfig
import ads.AdPlatform
import com.squareup.moshi.JsonClass

/**
 * 广告平台配置
 * @param name 广告平台名
 * style 广告渲染样式
 */
@JsonClass(generateAdapter = true)
data class AdPlatformConfig(
    val name: String = "",
    val style: Int = 0
) {
    /**
     * 检查平台是否支持
     * @return true 表示支持，否则为 false
     */
    fun isNameValid(): Boolean {
        // The US platform counts as supported without an app key; any other name needs a non-empty
        // key.
        if (name == AdPlatform.US.platformCode || !AdSdkConfig.appKey(AdPlatform.findByCode(name)).isNullOrEmpty()) return true
        return false
    }
}
