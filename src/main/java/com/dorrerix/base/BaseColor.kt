package com.dorrerix.base

import android.graphics.Color

/** The base module's colours, for code that has no Context at hand (res/values/colors.xml colorAccent). */
object BaseColor {
    val colorAccent = Color.parseColor("#FFC79353")
}
