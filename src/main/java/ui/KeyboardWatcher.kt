package ui

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Watches the soft keyboard of an activity through the layout of its window. */
object KeyboardWatcher {
    interface OnKeyboardChangeListener {
        /** [activityOrRootViewVisibleRect] is the part of the window the keyboard covers (empty when hidden). */
        fun onKeyboardChange(activityOrRootViewVisibleRect: Rect?, keyboardVisible: Boolean)
    }

    /** Reports every change of the keyboard; returns the layout listener so it can be removed. */
    fun register(activity: Activity, listener: OnKeyboardChangeListener): ViewTreeObserver.OnGlobalLayoutListener {
        val decor = activity.window.decorView
        var lastVisible: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            val height = decor.rootView.height
            // A keyboard covers more than 15% of the window; smaller gaps are system bars.
            val visible = height - frame.bottom > height * 0.15
            if (visible != lastVisible) {
                lastVisible = visible
                val covered = if (visible) Rect(0, frame.bottom, decor.width, height) else Rect()
                listener.onKeyboardChange(covered, visible)
            }
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }
}
