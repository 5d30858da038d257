package touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

object TouchHelper {
    /** Whether the touch lies on the view as it shows on screen; [rect] is reused for the view's bounds. */
    fun isTouchInView(view: View, ev: MotionEvent, rect: Rect): Boolean =
        view.getGlobalVisibleRect(rect) && rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
}
