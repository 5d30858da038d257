/*
 * Holds one text item's color, x, y, scale, rotation and orientation; every property has a
 * default, so any JSON key may be omitted.
 */
package com.dorrerix.konwrhythm.entity

import android.content.res.Configuration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkTextEntity(val text: String = "",
                     val color: Int = 0,
                     val x: Float = 0f,
                     val y: Float = 0f,
                     val scale: Float = 1f,
                     val rotation: Float = 0f,
                     val orientation: Int = Configuration.ORIENTATION_UNDEFINED)
