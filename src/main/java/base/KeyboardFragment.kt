package base

import android.view.MotionEvent
import android.view.View

/** A fragment that decides for its activity when a touch hides the soft keyboard. */
interface KeyboardFragment {
    fun enableAutoHideKeyboard(focusedView: View, upEvent: MotionEvent): Boolean
    fun hideKeyboardOnDragging(): Boolean
}
