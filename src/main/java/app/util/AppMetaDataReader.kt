/*
 * Reads a string value for a key from the application's manifest meta-data, through the package
 * manager.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * APP读取配置文件AndroidManifest.xml中<application></application>标签内<meta-data>内的内容信息
 *
 *
 */
object AppMetaDataReader {
    fun readMetaData(context: Context, key: String): String? {
        val appInfo: ApplicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // Bundle.getString gives null when the key is missing or its value is not a string.
        return appInfo.metaData.getString(key)
    }
}
