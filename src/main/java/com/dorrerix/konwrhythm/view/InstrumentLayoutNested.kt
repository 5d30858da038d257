/*
 * Instrument picker that supports nested scrolling and supplies view_instrument_nested for the
 * base to inflate, while sharing the base's InstrumentLayout styleable attributes.
 */
package com.dorrerix.konwrhythm.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.dorrerix.konwrhythm.R

/**
 * 乐器选择器（涉及滑动，可嵌套滑动）
 */
@SuppressLint("CustomViewStyleable")
class InstrumentLayoutNested @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : InstrumentBaseLayout(context, attrs, defStyleAttr) {

    override val layoutRes: Int
        get() = R.layout.view_instrument_nested
}
