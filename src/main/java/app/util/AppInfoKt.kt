package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The app's versionName, stored by AppConfig.init as key_version. */
fun getAppVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/** The device's ANDROID_ID (read after privacy consent: base.hook.PrivacyHookApi), for AppConfig.initDeviceId. */
@SuppressLint("HardwareIds")
fun getDeviceIdentifier(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
