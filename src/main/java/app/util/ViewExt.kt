/*
 * Adds click helpers to View: one debounced at the default one-second interval, one plain.
 */
package app.util

import android.view.View

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = DebouncedClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.click(onClick: (View) -> Unit) {
    setOnClickListener(onClick)
}
