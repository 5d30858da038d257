/*
 * A mutable topic record for JSON whose correlation may be null and defaults to 0.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicHotSearchEntity(
    var correlation: Int? = 0,
    var id: String = "",
    var topicName: String = ""
)
