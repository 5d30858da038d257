// Stand-in for com.zhihu.matisse.internal.ui.widget.RoundedRectangleImageView (Matisse, not served): an album cover with rounded corners; only the type that the
// photo picker's bindings and layouts name.
package com.zhihu.matisse.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class RoundedRectangleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
