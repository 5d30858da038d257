package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

/**
 * 搜索标签实体
 */
@JsonClass(generateAdapter = true)
data class SearchTabEntity(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val selected: Boolean = false
)
