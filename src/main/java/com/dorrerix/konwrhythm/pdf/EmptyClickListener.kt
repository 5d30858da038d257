/*
 * A click listener that does nothing when a view is clicked.
 */
package com.dorrerix.konwrhythm.pdf

import android.view.View

private object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // Do nothing
    }
}
