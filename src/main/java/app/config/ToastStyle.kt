package app.config

import android.graphics.Color

/**
 * Toast 的背景颜色，AppConfig.init 设置
 */
object ToastStyle {
    var backgroundColor: Int = Color.BLACK
        private set

    fun setColor(color: Int) {
        backgroundColor = color
    }
}
