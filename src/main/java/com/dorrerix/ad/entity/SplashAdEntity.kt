package com.dorrerix.ad.entity

import com.squareup.moshi.JsonClass

/**
 * 启屏广告数据
 */
@JsonClass(generateAdapter = true)
data class SplashAdEntity(

    /**
     * 广告位，是否启用广告: true 启用  false 不启用
     */
    val enableSdkAd: Boolean = false,

    val passAdTitle:String = "",

    val passAdUrl:String = "",

    /**
     * 广告物料列表
     */
    val splashes: List<SplashAdItemEntity> = listOf(),

    val adInterval: Int = 0,

    /**
     * 广告平台配置，
     * @see AdPlatformConfig 平台信息
     */
    val adPlatformConfigs:List<AdPlatformConfig> = listOf()
)
