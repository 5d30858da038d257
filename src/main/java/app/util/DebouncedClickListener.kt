/*
 * Wraps a click action so that clicks arriving within intervalMillis of the last accepted one are
 * dropped. Each accepted click first runs the GlobalClickHook handler, if one is set, and then the
 * action.
 */
package app.util

import android.os.SystemClock
import android.view.View

// 防抖点击封装 ---------------------------------------------------------------
class DebouncedClickListener(
    private val intervalMillis: Int = 1000,
    private val clickAction: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        GlobalClickHook.get()?.invoke(v)

        clickAction.invoke(v)
    }
}
