/*
 * Visibility and layout-size helpers for views; hidden views use GONE, so they take no layout
 * space.
 */
package app.util

import android.view.View
import android.view.ViewGroup

/**
 * 隐藏View
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * 显示View
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 设置View是否显示
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * 设置View的宽度
 */
fun View.setWidth(width: Int) {
    val params = layoutParams
    params.width = width
    // Reassigning layoutParams triggers a new layout pass, so the new width takes effect.
    layoutParams = params
}

/**
 * 设置View的宽度
 */
fun View.setWidthFloat(width: Float) {
    // Fractions are truncated, so 12.9f gives 12.
    setWidth(width.toInt())
}

fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // Throws ClassCastException if the layout params are not MarginLayoutParams.
    val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
