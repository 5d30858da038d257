/*
 * Measures with both specs 0, which is UNSPECIFIED, to get the view's unconstrained width.
 */
package app.util

import android.widget.TextView

fun TextView.measureWidth(): Int {
    this.measure(0, 0)
    return this.measuredWidth
}
