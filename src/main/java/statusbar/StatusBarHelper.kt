package statusbar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object StatusBarHelper {
    /** The plain status bar: the app's white bar with dark icons. */
    fun applyTo(activity: Activity) {
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).init()
    }
}
