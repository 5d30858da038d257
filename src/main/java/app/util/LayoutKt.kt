package app.util

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

/** Whether the screen is in landscape now. */
fun isLandscape(context: Context): Boolean =
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Sets the given paddings, keeping the others. */
fun View.applyPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

/** Sets the top margin (in px), keeping the others. */
fun View.setMarginTop(top: Float) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = top.toInt()
    layoutParams = params
}
