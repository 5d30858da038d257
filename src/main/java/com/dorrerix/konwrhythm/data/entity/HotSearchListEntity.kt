/*
 * Mutable data class holding two lists, both empty unless set.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchListEntity(
    var scoreHotSearch: List<String> = emptyList(),
    var topicHotSearch: List<TopicHotSearchEntity> = emptyList()
)
