package com.dorrerix.base.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.util.DebouncedClickListener

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.isGone() = visibility == View.GONE

/** The children in layout order. */
fun ViewGroup.getChild(): List<View> = (0 until childCount).map { getChildAt(it) }

fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

fun View.setWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}

/** Click listener that drops a second tap within 1000 ms (app.util.DebouncedClickListener). */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener { onSafeClick(it) })
}

/** "#EFCEA7" or "EFCEA7" (callers write both) to a colour int. */
fun String.toColor(): Int = Color.parseColor(if (startsWith("#")) this else "#$this")

/** A colour string at [alpha] percent opacity (100: as given). */
fun toColor(color: String, alpha: Int = 100): Int = color.toColor().let { Color.argb(Color.alpha(it) * alpha / 100, Color.red(it), Color.green(it), Color.blue(it)) }

/** A dimension resource in whole pixels. */
fun Context.toPx(dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)

@JvmName("toPxOf")
fun toPx(context: Context, dimenId: Int): Int = context.toPx(dimenId)

fun getScreenW(context: Context): Int = context.resources.displayMetrics.widthPixels

/** The width the view wants for its current content, measured without limits. */
fun View.measureAndGetWidth(): Int {
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return measuredWidth
}

/** The view's left edge in screen coordinates. */
fun View.getLeftOnScreen(): Int = IntArray(2).also { getLocationOnScreen(it) }[0]
