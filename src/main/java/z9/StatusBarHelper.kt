package z9

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object StatusBarHelper {

    /** The page draws under a transparent status bar. */
    fun init(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    /** The plain status bar: the app's white bar with dark icons. */
    fun applyTo(activity: Activity) {
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).init()
    }

    fun statusBarHeight(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)
}
