package wi

import android.app.Activity
import android.content.res.Resources
import com.gyf.immersionbar.ImmersionBar

/** Status bar look and size. */
object StatusBarUtil {
    /** Dark icons on a light status bar when [light], else light icons. */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        ImmersionBar.with(activity).statusBarDarkFont(light).init()
    }

    fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
