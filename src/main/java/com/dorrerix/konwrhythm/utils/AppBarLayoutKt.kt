package com.dorrerix.konwrhythm.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports each app bar move: percent is how far it is collapsed, 0 expanded to 1 collapsed;
 * offset is the raw vertical offset (0 or negative).
 */
fun AppBarLayout.offsetChanged(block: (percent: Float, offset: Int) -> Unit) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val range = appBarLayout.totalScrollRange
        block(if (range == 0) 0f else abs(verticalOffset).toFloat() / range, verticalOffset)
    })
}
