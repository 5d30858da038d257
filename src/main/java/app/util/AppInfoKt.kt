package app.util

import android.content.Context
import android.provider.Settings

/**
 * App 的版本名，例如 "1.2.0"；读不到时为空字符串
 */
fun getAppVersion(context: Context): String {
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/**
 * 设备标识（ANDROID_ID）；读不到时为空字符串
 */
fun getDeviceIdentifier(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
