/*
 * ConstraintLayout that passes every touch event it receives to an optional observer before the
 * normal dispatch to its children.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class KeyboardConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTouchListener(block: (ev: MotionEvent) -> Unit) {
        touchListener = block
    }

    private var touchListener: ((ev: MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The listener runs first and cannot consume the event, because its result is ignored; if
        // no listener is set, this step is skipped.
        touchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

}
