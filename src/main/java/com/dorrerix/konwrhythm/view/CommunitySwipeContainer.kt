/*
 * Turns horizontal drags into swipe callbacks: onInterceptTouchEvent records the down point and
 * takes over once a move is mostly horizontal and over 80px, then onTouchEvent reports each
 * horizontal offset through onMove and, on release, picks onFinish or onCancel by speed or
 * distance. Positions and offsets are shared by both handlers and reset after each release.
 */
package com.dorrerix.konwrhythm.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * 横向滑动容器：横向拖动时回调位移，抬起时按速度或距离回调滑动方向
 */
class CommunitySwipeContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Receives the raw x offset in pixels from the down point; negative means leftward.
     */
    var onMove: ((Float) -> Unit)? = null
    /**
     * Receives true when the last offset was leftward.
     */
    var onFinish: ((Boolean) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var upTime = 0L

    private var deltaX = 0f
    private var deltaY = 0f


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                downTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                deltaY = ev.rawY - downY
                deltaX = ev.rawX - downX
                // Returning true here sends the rest of the gesture to onTouchEvent. The DOWN seen
                // there may never arrive, so downTime is also recorded on the DOWN seen here.
                if (abs(deltaX) > abs(deltaY) && abs(deltaX) > SWIPE_INTERCEPT_THRESHOLD) return true
            }

            else -> {
                // no-ops
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                downTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                deltaY = event.rawY - downY
                deltaX = event.rawX - downX
                // No distance threshold here, so even a small horizontal move after taking over is
                // reported.
                if (abs(deltaX) > abs(deltaY)) {
                    onMove?.invoke(deltaX)
                    return true
                }
            }

            // ACTION_CANCEL is handled like a release, so a cancelled drag can still finish.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                val isLeftSwipe = deltaX < 0
                upTime = System.currentTimeMillis()
                // Pixels per millisecond: 120px in 100ms gives 1.2, enough to finish; 60px in
                // 200ms gives 0.3 and, being under 100px, cancels. Equal timestamps divide by
                // zero: a nonzero deltaX gives Infinity and finishes, a zero one gives NaN and
                // cancels.
                val speedX = abs(deltaX) / (upTime - downTime)
                if (speedX >= MAX_SWIPE_SPEED_X) {
                    onFinish?.invoke(isLeftSwipe)
                } else if (abs(deltaX) > FINISH_SWIPE_THRESHOLD) {
                    onFinish?.invoke(isLeftSwipe)
                } else {
                    onCancel?.invoke()
                }
                // Reset so the next gesture's first move starts from zero; downTime is overwritten
                // on the next down.
                deltaX = 0f
                deltaY = 0f
                downX = 0f
                downY = 0f
                return true
            }

            else -> {
                //no ops
            }
        }

        return super.onTouchEvent(event)
    }


    private companion object {
        const val SWIPE_INTERCEPT_THRESHOLD = 80f
        const val FINISH_SWIPE_THRESHOLD = 100f
        const val MAX_SWIPE_SPEED_X = 0.8f
    }
}
