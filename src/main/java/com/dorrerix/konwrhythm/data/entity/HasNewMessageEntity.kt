/*
 * Holds a single Boolean flag that defaults to false.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HasNewMessageEntity(val hasNewMessage: Boolean = false)
