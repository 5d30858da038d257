package app.config

import android.graphics.Color

/** The toasts' background colour, given to AppConfig.init (default black) and read by the base toasts. */
object ToastStyle {
    var color = Color.BLACK
        private set

    fun setColor(color: Int) {
        this.color = color
    }
}
