/*
 * A RecyclerView that stops intercepting touches while a pinch is flagged or more than one finger
 * is down, which leaves multi-touch gestures to its children. Every event goes first to a scale
 * detector, whose listener toggles the flag, and then updates the pointer state.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

class ScalableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    private var scaling = false
    var multiTouch = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This is fed before super, so the listener can update the flag before the intercept
        // check.
        scaleDetector.onTouchEvent(ev)
        // This is recomputed on every event, so a later event with only one pointer clears it
        // again.
        multiTouch = ev.pointerCount > 1
        return super.dispatchTouchEvent(ev)
    }

    // While pinching or using several fingers, leave the events to the children
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (scaling || multiTouch) {
            false
        } else {
            super.onInterceptTouchEvent(e)
        }
    }

    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setScaling(true)
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return false
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            setScaling(false)
        }
    }

    fun setScaling(scaling: Boolean) {
        this.scaling = scaling
    }

}
