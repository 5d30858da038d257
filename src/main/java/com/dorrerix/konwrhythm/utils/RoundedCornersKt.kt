package com.dorrerix.konwrhythm.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 给View切圆角：不指定角时四个角都是圆角，指定了角时只有这些角是圆角
 */
fun View.roundedCorners(
    radius: Float,
    topLeft: Boolean = false,
    topRight: Boolean = false,
    bottomLeft: Boolean = false,
    bottomRight: Boolean = false
) {
    val all = !topLeft && !topRight && !bottomLeft && !bottomRight
    // A side with no rounded corner is pushed out by the radius, so its corners fall outside the view.
    val r = radius.toInt() + 1
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                if (all || topLeft || bottomLeft) 0 else -r,
                if (all || topLeft || topRight) 0 else -r,
                if (all || topRight || bottomRight) view.width else view.width + r,
                if (all || bottomLeft || bottomRight) view.height else view.height + r,
                radius
            )
        }
    }
    clipToOutline = true
}
