/*
 * Horizontal scroll container whose layout and measure overrides only call through to
 * HorizontalScrollView, so its scrolling, measuring and child placement are the platform's own.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class MSmoothTabLayout(context: Context?, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs) {


    private val items: MutableList<Any> = ArrayList()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {


        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
