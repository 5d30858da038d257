/*
 * The same child-versus-ViewPager2 arbitration as NestedScrollableHost, with one difference. When
 * a parallel drag cannot be scrolled further by the child, this class never hands the gesture
 * back. It only logs the nearest NestedScrollableHost ancestor, so the disallow request made on
 * down or on an earlier move stays in force. Perpendicular drags still release ancestors, and up
 * events are only logged.
 */
package com.dorrerix.konwrhythm.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import timber.log.Timber
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHostTextBook : FrameLayout {
    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Set in both constructors from ViewConfiguration; this is the move threshold in pixels.
     */
    private var touchSlop = 0;
    /**
     * Start point recorded on down and used for every later move delta.
     */
    private var initialX = 0f

    private var initialY = 0f

    /**
     * Nearest ViewPager2 ancestor, recomputed on each access; null disables all handling.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Found the same way as the pager but stops at the nearest NestedScrollableHost; in this class
     * it is read only for the log line.
     */
    private val parentNestedScrollableHost: NestedScrollableHost?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is NestedScrollableHost) {
                v = v.parent as? View
            }
            return v as? NestedScrollableHost
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta becomes direction -1: a finger moving right or down asks whether the
        // child can scroll back toward its start. A missing child reports false.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation
        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)
        ) {
            // The child cannot scroll either way along the pager axis, so the gesture is left
            // entirely to normal dispatch.
            return
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Ancestors are blocked before any movement, so the pager cannot start paging
                // until a move decides.
                parent.requestDisallowInterceptTouchEvent(true)
                Timber.d("NestedScrollableHostTextBook  down ")
            }
            // Up changes no flag here; it is only logged.
            MotionEvent.ACTION_UP -> {
                Timber.d("NestedScrollableHostTextBook: ACTION_UP")
            }
            MotionEvent.ACTION_MOVE -> {
                Timber.d("NestedScrollableHostTextBook  move ")
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // assuming ViewPager2 touch-slop is 2x touch-slop of child
                val scaledDX = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                // The pager axis is halved, so a horizontal pager needs twice the slop in dx
                // before the child loses a tie.
                val scaledDY = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // Below the slop on both scaled axes, the flag from down remains.
                if (scaledDX > touchSlop || scaledDY > touchSlop) {
                    // Perpendicular when the larger scaled offset lies across the pager axis;
                    // ancestors are then released.
                    if (isVpHorizontal == (scaledDY > scaledDX)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(
                                orientation, if (isVpHorizontal) dx else dy
                            )
                        ) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                            Timber.d("NestedScrollableHostTextBook: canScroll")
                        } else {
                            // Unlike NestedScrollableHost, nothing is released here, so the pager
                            // stays blocked while the child sits at its edge.
                            Timber.d("NestedScrollableHostTextBook: ${parentNestedScrollableHost}")
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

}
