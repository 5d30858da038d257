/*
 * Parses a hex color string, with or without '#', into an int.
 */
package app.util

import android.graphics.Color

/**
 * 颜色字符串转颜色int
 *
 */
fun String.parseColor(): Int {
    val color = if (contains("#")) replace("#", "") else this
    return Color.parseColor("#$color")
}
