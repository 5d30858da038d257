// Stand-in for com.zhihu.matisse.internal.ui.widget.MediaGrid (Matisse, not served): a grid item of the
// gallery; only the type that the photo picker's bindings and layouts name.
package com.zhihu.matisse.internal.ui.widget

import android.content.Context
import android.util.AttributeSet

class MediaGrid @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SquareFrameLayout(context, attrs)
