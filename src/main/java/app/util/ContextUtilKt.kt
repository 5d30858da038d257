package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.view.Gravity
import android.widget.Toast
import app.toast.ToastHelper

/**
 * 检测手机是否是平板
 *
 * @return true  是平板 false即是手机
 */
fun Context.isTablet(): Boolean {
    // "and" binds looser than ">=", so this masks with the result of MASK >= LARGE instead of
    // extracting the size bits.
    return resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * 判断指定包名的app是否已安装
 * @param packageName APP包名
 */
fun Context.isPackageInstalled(packageName: String): Boolean {
    // Any exception, including NameNotFoundException, counts as not installed.
    return try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        false
    }
}


/**
 * 显示toast
 *
 * @param text 文字
 */
fun Context.showToast(text: String) {
    ToastHelper.show(this, text, Toast.LENGTH_SHORT)
}

/**
 * 显示居中的toast
 *
 * @param text  toast的内容
 * @param isShortToast Toast显示的时长,true为 Toast.LENGTH_SHORT 否则为 Toast.LENGTH_LONG
 */
fun Context.showCenteredToast(text: String, isShortToast: Boolean = true) {
    val duration = if (isShortToast) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    val toast = ToastHelper.makeText(this, text, duration)
    // Gravity is set before show(), centred with no offset.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
