package com.dorrerix.konwrhythm.base.extsition

import android.view.View
import androidx.annotation.Keep
import com.dorrerix.base.utils.setHeight
import app.util.setWidth

/**
 * 视图包装器 —— 以 trueHeight/trueWidth 属性读写真实 View 的宽高。
 */
@Keep
class ViewWrapper(
    /**
     * 被包装的真实 View 实例。
     */
    private val view: View
) {
    /**
     * view 当前的实际高度（像素值）。
     */
    var trueHeight: Int
        get() = view.height
        set(value) {
            // Reads come from view.height, which reflects the last layout pass, so a value set
            // here may not read back until layout runs again.
            view.setHeight(value)
        }

    /**
     * view 当前的实际宽度（像素值）。
     */
    var trueWidth: Int
        get() = view.width
        set(value) {
            view.setWidth(value)
        }
}
