package ui

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat

/**
 * Watches the soft keyboard through the window's visible frame: the part of the decor view below
 * the visible frame and above the navigation bar is the keyboard.
 */
object KeyboardWatcher {

    interface OnKeyboardChangeListener {
        fun onKeyboardChange(activityOrRootViewVisibleRect: Rect?, keyboardVisible: Boolean)
    }

    /** Registers on the decor view; the returned listener is what to remove later. */
    fun register(activity: Activity, listener: OnKeyboardChangeListener): ViewTreeObserver.OnGlobalLayoutListener {
        val decorView = activity.window.decorView
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            decorView.getWindowVisibleDisplayFrame(visible)
            val navigationBar = ViewCompat.getRootWindowInsets(decorView)?.stableInsetBottom ?: 0
            val keyboard = Rect(0, visible.bottom, decorView.width, maxOf(visible.bottom, decorView.height - navigationBar))
            listener.onKeyboardChange(keyboard, keyboard.bottom > keyboard.top)
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }
}
