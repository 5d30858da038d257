/*
 * Callers feed in each touch event with the current focus and keyboard state. DOWN records the
 * start point, MOVE marks a drag once it passes the touch slop, and UP checks whether a tap ended
 * outside the focused view. The gesture state lives in the three fields, so one instance serves
 * one touch stream.
 */
package touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from an activity's touch stream: when the user drags while it is open,
 * or lifts a tap outside the focused view.
 */
class TouchDispatcher {

    /**
     * Raw coordinates of the last DOWN, which MOVE measures its distance from.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Set once per gesture, so the keyboard is hidden at most once per drag, and the tap check on
     * UP is skipped.
     */
    private var dragging = false

    fun dispatch(
        focusedView: View?,
        ev: MotionEvent,
        keyboardVisible: Boolean,
        hideOnDragging: () -> Boolean,
        enableAutoHide: (View, MotionEvent) -> Boolean,
    ) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val view = focusedView ?: return
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                // Example: with a slop of 24 px, a move of 18 px right and 18 px down is about
                // 25.5 px, so it counts as a drag.
                if (!dragging && Math.hypot((ev.rawX - downX).toDouble(), (ev.rawY - downY).toDouble()) > slop) {
                    dragging = true
                    if (keyboardVisible && hideOnDragging()) hideKeyboard(view)
                }
            }
            MotionEvent.ACTION_UP -> {
                val view = focusedView ?: return
                // A drag already had its chance on MOVE, and with the keyboard closed there is
                // nothing to hide.
                if (dragging || !keyboardVisible) return
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                // enableAutoHide lets the caller veto hiding for this view and event.
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && enableAutoHide(view, ev)) hideKeyboard(view)
            }
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        // Focus is dropped as well as the keyboard.
        view.clearFocus()
    }
}
