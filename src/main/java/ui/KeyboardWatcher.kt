package ui

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the soft keyboard through the decor view's layout: the part of the window below the
 * visible frame is the keyboard.
 */
object KeyboardWatcher {
    interface OnKeyboardChangeListener {
        /** [keyboardRect]: the window area the keyboard covers (zero height when hidden). */
        fun onKeyboardChange(keyboardRect: Rect?, keyboardVisible: Boolean)
    }

    /** Registers [listener] on [activity]'s decor view; returns the layout listener to remove later. */
    fun register(activity: Activity, listener: OnKeyboardChangeListener): ViewTreeObserver.OnGlobalLayoutListener {
        val decor = activity.window.decorView
        var lastVisible: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            val rect = Rect(0, frame.bottom, decor.width, maxOf(frame.bottom, decor.height))
            // Less than 15% of the window hidden is taken for bars, not a keyboard
            val visible = rect.height() > decor.height * 0.15
            if (visible != lastVisible) {
                lastVisible = visible
                listener.onKeyboardChange(if (visible) rect else Rect(0, frame.bottom, decor.width, frame.bottom), visible)
            }
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }
}
