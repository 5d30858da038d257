// Stand-in for com.zhihu.matisse.internal.ui.widget.SquareFrameLayout (Matisse, not served): a frame as high as it is wide; only the type that the
// photo picker's bindings and layouts name.
package com.zhihu.matisse.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SquareFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
