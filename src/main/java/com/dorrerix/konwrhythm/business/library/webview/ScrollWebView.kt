/*
 * Keeps a bridge-enabled web view in charge of its touch gestures inside scrolling parents until
 * its content can scroll no further sideways. Each touch-down claims the gesture for this view,
 * and a horizontal clamp hands it back to the parent.
 */
package com.dorrerix.konwrhythm.business.library.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.dorrerix.webview.WVJBWebView

class ScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WVJBWebView(context, attrs, defStyleAttr) {

    // Give touch handling back to the parent once the content hits its horizontal edge
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (clampedX) {
            requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event throws here. Claiming on every ACTION_DOWN undoes any release made by
        // onOverScrolled during the previous gesture.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
