// Stand-in for com.zhihu.matisse.internal.ui.widget.CheckView (Matisse, not served): the selection mark of a grid item; only the type that the
// photo picker's bindings and layouts name.
package com.zhihu.matisse.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class CheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
