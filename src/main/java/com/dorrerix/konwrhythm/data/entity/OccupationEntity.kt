/*
 * Mutable occupation record for JSON, with a default for every property.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OccupationEntity(
    var id: Int = 0,
    var name: String = "",
    var selected: Boolean = false
)
