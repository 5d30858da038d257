package z9

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object AdConfig {

    /** The splash ad is shown full screen, under a transparent status bar. */
    fun setup(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    /** The ad's labels start below the status bar: its height in px. */
    fun adPosition(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)
}
