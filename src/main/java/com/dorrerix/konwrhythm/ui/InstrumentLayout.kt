/*
 * Supplies instrument_layout to InstrumentBaseLayout, which inflates it while the object is being
 * constructed.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.util.AttributeSet
import com.dorrerix.konwrhythm.R

// 自定义父控件继承自 InstrumentBaseLayout，并为其传入布局文件。
class InstrumentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : InstrumentBaseLayout(context, attrs, defStyleAttr) {

    override val layoutRes: Int
        get() = R.layout.instrument_layout

}
