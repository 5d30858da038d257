package z9

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object StatusBarHelper {

    /** The page draws under a transparent status bar. */
    fun init(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    fun statusBarHeight(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)
}
