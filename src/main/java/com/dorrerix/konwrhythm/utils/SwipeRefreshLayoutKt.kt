/*
 * Gives a swipe-to-refresh layout the accent spinner color and runs the callback on each pull.
 */
package com.dorrerix.konwrhythm.utils

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrerix.base.BaseColor

fun SwipeRefreshLayout.refresh(refresh: () -> Unit) {
  setColorSchemeColors(BaseColor.colorAccent)
  setOnRefreshListener {
    refresh()
  }
}
