package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass

/**
 * 吉他节奏 设置
 * @param chord 和弦模型
 */
@JsonClass(generateAdapter = true)
data class GuitarGlobalProfile(
  var chord: Long = 1L
)
