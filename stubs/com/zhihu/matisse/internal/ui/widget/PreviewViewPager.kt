// Stand-in for com.zhihu.matisse.internal.ui.widget.PreviewViewPager (Matisse, not served): the pager of the preview screen; only the type that the
// photo picker's bindings and layouts name.
package com.zhihu.matisse.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class PreviewViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
