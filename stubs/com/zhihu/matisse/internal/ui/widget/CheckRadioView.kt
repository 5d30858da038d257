// Stand-in for com.zhihu.matisse.internal.ui.widget.CheckRadioView (Matisse, not served): the 'original image' radio mark; only the type that the
// photo picker's bindings and layouts name.
package com.zhihu.matisse.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CheckRadioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
