/*
 * A FrameLayout wrapper decides, for each touch gesture, whether its first child or the nearest
 * enclosing ViewPager2 gets to scroll. On each intercept pass it finds the ViewPager2 ancestor. If
 * the child cannot scroll either way along the pager's axis, it does nothing. Otherwise it toggles
 * requestDisallowInterceptTouchEvent on its parent. The down event records the start point and
 * blocks ancestors. Later move events compare the offset with the touch slop, then either hand the
 * gesture back to ancestors or keep it for the child. It never consumes events itself, because it
 * always returns the FrameLayout default.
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

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Set in both constructors from ViewConfiguration; this is the pixel distance a move must pass
     * before the direction is judged.
     */
    private var touchSlop = 0;
    /**
     * Down-event coordinates; move deltas are measured from here, so a move with no prior down
     * uses the last or initial zero origin.
     */
    private var initialX = 0f

    private var initialY = 0f

    /**
     * Walks up the parent chain on every access; a null result makes handleInterceptTouchEvent
     * return at once.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Negating the sign maps a finger delta onto a scroll direction: a drag of +20 asks
        // whether the child can scroll toward -1, its start. Orientation 0 and 1 match the
        // ViewPager2 horizontal and vertical constants, and a missing child counts as unable to
        // scroll.
        val direction = -delta.sign.toInt()
        Timber.d("canChildScroll $direction $delta")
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

    fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation
        // Early return if child can't scroll in same direction as parent
        Timber.d(
            "handleInterceptTouchEvent  ${
                canChildScroll(
                    orientation,
                    -1f
                )
            } ${canChildScroll(orientation, 1f)}"
        )
        // When the child is stuck both ways, no disallow flag is touched and the pager handles the
        // gesture normally.
        if (!canChildScroll(
                orientation,
                -1f
            ) && !canChildScroll(orientation, 1f)
        ) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocking ancestors on down keeps the ViewPager2 from claiming the gesture before its
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
            Timber.d("ytylog 1")
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            Timber.d("ytylog  move 1")
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDX = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            // Halving the pager-axis delta favours the child: with slop 8 on a horizontal pager,
            // dx 12 and dy 3 give scaledDX 6, below the slop, so nothing changes yet.
            val scaledDY = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // Until either scaled offset passes the slop, the flag set on down stays in force.
            if (scaledDX > touchSlop || scaledDY > touchSlop) {
                // True when the dominant scaled axis runs across the pager, for example a
                // horizontal pager with scaledDY 20 and scaledDX 5.
                if (isVpHorizontal == (scaledDY > scaledDX)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                    Timber.d("ytylog 2")
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(
                            orientation, if (isVpHorizontal) dx else dy
                        )
                    ) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                        Timber.d("ytylog 3")
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                        Timber.d("ytylog 4")
                    }
                }
            }
        }
    }

}
