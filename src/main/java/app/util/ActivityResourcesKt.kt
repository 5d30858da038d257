/*
 * Forces the font scale of the given Resources back to 1, changing its configuration in place, and
 * returns the same object.
 */
package app.util

import android.app.Activity
import android.content.res.Resources

/**
 * 重置字体缩放
 */
fun Activity.resetFontScale(res: Resources): Resources {
    val configuration = res.configuration
    if (res.configuration.fontScale != 1f) {//非默认值
        configuration.fontScale = 1f
        res.updateConfiguration(configuration, res.displayMetrics)
    }
    return res
}
