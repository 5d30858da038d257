/*
 * Lets this list claim horizontal drags from a parent that may intercept touches.
 * dispatchTouchEvent records the down point, compares later moves against it, and tells the parent
 * whether it may intercept.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HVRecyclerView(
    context: Context,
    attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet) {
    private var downX = 0f
    private var downY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    private val touchSlop = 80

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                deltaY = ev.rawY - downY
                deltaX = ev.rawX - downX
                // A drag counts only when it is wider than tall and beyond 80 raw pixels. For
                // example, moving from x 100 to 200 checks canScrollHorizontally(-100), so the
                // parent is blocked only while the list can still scroll left.
                if (abs(deltaX) > abs(deltaY) && abs(deltaX) > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(
                        this.canScrollHorizontally((-deltaX).toInt(
                        )))
                }
            }
            // Releasing the hold lets the parent intercept the next gesture again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                deltaX = 0f
                deltaY = 0f
                downX = 0f
                downY = 0f
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event goes on to super.dispatchTouchEvent, so children receive it as usual.
        return super.dispatchTouchEvent(ev)
    }
}
