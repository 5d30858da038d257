package com.dorrerix.base.utils.widget

import android.widget.SeekBar

/** The thumb's place as a fraction of the bar, 0 to 1. */
fun SeekBar.getPercent(): Float = if (max == 0) 0f else progress.toFloat() / max
