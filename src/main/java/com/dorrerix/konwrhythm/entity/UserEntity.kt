/*
 * Holds user profile fields as strings and derives display text for the instrument and the numeric
 * level.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEntity(
    val wxBind:Boolean = false,
    val wxNickname:String = "",
    val name: String = "",
    val avatar: String = "",
    val userId: String = "",
    var instrument: String = "",
    var level: String = "",
) {
    val instrumentStr: String
        get() {
            return if (instrument.isEmpty()) "钢琴" else instrument
        }

    val levelStr: String
        get() {
            return if (levelInt == 0) "不确定" else "${levelInt}级"
        }

    /**
     * level must be empty or a decimal integer, because any other text makes toInt throw
     * NumberFormatException. Example: "3" gives 3 and levelStr "3级", while "" gives 0 and the
     * fallback text.
     */
    val levelInt: Int
        get() {
            return if (level.isEmpty()) 0 else level.toInt()
        }
}
