/*
 * Thin ImmersionBar wrappers that make an activity's status bar transparent and read its height.
 */
package z9

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils {
    fun transparentStatusBar(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    fun getStatusBarHeight(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)
}
