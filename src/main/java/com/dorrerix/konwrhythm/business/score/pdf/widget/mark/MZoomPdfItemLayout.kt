/*
 * Wraps a single child view and turns touches into pinch zoom, drag and fling on that child
 * through ScaleUtil, plus a tap callback. Every event passes through dispatchTouchEvent, which
 * feeds the gesture detectors, recomputes disallowIntercept and tells the parent whether it may
 * take the gesture. Drags move the child directly. Flings run a Scroller whose positions
 * runScrollStep turns into per-frame deltas. In edit mode, zoom, drag and fling detection are
 * skipped.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.mark

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.constraintlayout.widget.ConstraintLayout
import wi.ScaleUtil

class MZoomPdfItemLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * True while this view wants to keep the gesture. It is sent to the parent on every event and
     * returned from onTouchEvent.
     */
    private var disallowIntercept = false
    private var downX = 0F
    private var downY = 0F
    private var lastScrollX = 0
    private var lastScrollY = 0
    private var scrolling = false
    private var clickListener: OnClickListener? = null
    private var edit = false

    /**
     * Created on first use from the first child, so a child must already be attached by the first
     * touch or setScrollMode call.
     */
    private val scaleUtil: ScaleUtil by lazy {
        ScaleUtil(getChildAt(0))
    }

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Stays true only until the finger leaves the slop circle around the down point, and is not
     * reset until the next ACTION_DOWN.
     */
    private var withinTapSlop = true

    private val scroller: Scroller by lazy {
        Scroller(context)
    }

    private val scrollRunnable = Runnable { runScrollStep() }

    private val scaleGesture: ScaleGestureDetector by lazy {
        ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    scaleUtil.scaleAt(detector.focusX, detector.focusY, detector.scaleFactor)
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {

                }
            })
    }

    /**
     * Each frame, advances the fling and passes only the movement since the last frame to
     * scaleUtil; for example, currX 30 then 55 gives dx 25. It reposts itself while the scroller
     * runs and scrollBy returns true, so a false result ends the fling early.
     */
    private fun runScrollStep() {
        if (scroller.computeScrollOffset()) {
            val x = scroller.currX
            val y = scroller.currY
            val dx = x - lastScrollX
            val dy = y - lastScrollY
            val canFling = scaleUtil.scrollBy(dx, dy)
            lastScrollX = x
            lastScrollY = y

            if (canFling) {
                postScrollStep()
            }
        }
    }

    /**
     * postOnAnimation runs the step on the next animation frame.
     */
    private fun postScrollStep() = postOnAnimation(scrollRunnable)

    // Decides whether the parent must be kept from intercepting this touch sequence.
    private fun updateTouchState(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops a running fling.
                scroller.forceFinished(true)
                downX = ev.x
                downY = ev.y
                withinTapSlop = true
                disallowIntercept = true
            }

            else -> {
                if (withinTapSlop) {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // Squared distances avoid a square root. With touchSlop 8, a move of (6, 6)
                    // gives 72 > 64, so the touch leaves the tap slop.
                    withinTapSlop = dx * dx + dy * dy <= touchSlop * touchSlop
                }
                // The parent may intercept only a single finger that has stayed within slop and is
                // not scrolling.
                disallowIntercept = ev.pointerCount > 1 || scrolling || !withinTapSlop
            }
        }
    }


    private val moveDetector: GestureDetector by lazy {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // The fling starts at 0,0, so the first delta must be measured from zero.
                    lastScrollX = 0
                    lastScrollY = 0
                    // Velocities are negated so fling positions grow in the same direction as
                    // onScroll distances, which are previous minus current. Bounds are unlimited,
                    // and scrollBy's result decides when stepping stops.
                    scroller.fling(
                        0,
                        0,
                        -velocityX.toInt(),
                        -velocityY.toInt(),
                        Int.MIN_VALUE,
                        Int.MAX_VALUE,
                        Int.MIN_VALUE,
                        Int.MAX_VALUE
                    )
                    postScrollStep()
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // The result of scrollBy keeps disallowIntercept true while the drag still
                    // moves the child.
                    scrolling = scaleUtil.scrollBy(distanceX, distanceY)
                    return false
                }
            })
    }


    private val clickGesture: GestureDetector by lazy {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Fires only after the double-tap timeout passes without a second tap.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    clickListener?.onClick(this@MZoomPdfItemLayout)
                    return false
                }
            })
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (edit) {
            // In edit mode the parent is always kept from intercepting, and zoom, drag and fling
            // are skipped, but taps are still detected below.
            disallowIntercept = true
        } else {
            scaleGesture.onTouchEvent(ev)
            moveDetector.onTouchEvent(ev)
            updateTouchState(ev)
        }
        clickGesture.onTouchEvent(ev)
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(ev)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // disallowIntercept is always true right after ACTION_DOWN, so this view claims the stream
        // and receives the rest of the gesture.
        return disallowIntercept
    }

    fun setEdit(edit: Boolean) {
        this.edit = edit
    }

    fun setMyOnClickListener(listener: OnClickListener) {
        clickListener = listener
    }

    fun setScrollMode(scrollMode: Int) {
        // Forwards to ScaleUtil and creates it if needed, so call this only once the child is
        // attached.
        scaleUtil.setMode(scrollMode)
    }
}
