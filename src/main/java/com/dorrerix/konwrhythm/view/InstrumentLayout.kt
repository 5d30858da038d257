/*
 * Non-nested-scrolling instrument picker whose only job is to supply view_instrument as the layout
 * that the base class inflates during construction.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.dorrerix.konwrhythm.R

/**
 * 乐器选择器（涉及滑动，非嵌套滑动）
 */
class InstrumentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : InstrumentBaseLayout(context, attrs, defStyleAttr) {

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.view_instrument
}
