package app.util

import android.content.res.Resources

/**
 * dp to px with the system display density
 */
object DensityUtil {

    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Float): Int = dp2px(dp).toInt()
}
