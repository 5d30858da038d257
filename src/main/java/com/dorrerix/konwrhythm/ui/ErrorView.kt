/*
 * Vertical layout that inflates error_layout into itself when created; retry attaches the caller's
 * callback to the tv_retry view, and each later call replaces the earlier listener.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrerix.konwrhythm.R

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.error_layout, this)
    }

    fun retry(retry: () -> Unit) {
        findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            retry()
        }
    }
}
