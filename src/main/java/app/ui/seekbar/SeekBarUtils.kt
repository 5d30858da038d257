/*
 * Returns progress divided by max, e.g. 25 of 100 gives 0.25.
 */
package app.ui.seekbar

import android.widget.SeekBar

fun SeekBar.getProgressFraction(): Float {
    return progress.toFloat() / max.toFloat()
}
