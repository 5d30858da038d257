/*
 * Reports which of a fixed set of packages are installed by asking PackageManager about each one
 * and collecting the answers as booleans in a JSONObject. Keys come first from the APP_NAMES
 * values and then from the AppType constant names, so when a key appears in both, the AppType
 * entry is put second and replaces the earlier value.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONObject
import re.AppType

object AppInstallChecker {
    private val APP_NAMES = mapOf(
        "com.tencent.mm" to "wechat",
        "com.tencent.mobileqq" to "qq",
        "com.quadevio.couple" to "couple",
        "com.quadevio.anniversary" to "memorial",
        "com.quadevio.menstruation" to "menstruation",
    )

    fun collectInstallStatus(context: Context): JSONObject {
        return JSONObject().apply {
            APP_NAMES.forEach {
                put(
                    it.value, isAppInstalled(
                        context,
                        it.key
                    )
                )
            }
            AppType.values().forEach {
                put(
                    it.name, isAppInstalled(
                        context,
                        it.packageName
                    )
                )
            }
        }
    }

    /**
     * A package that PackageManager cannot find yields false, while any other exception propagates
     * to the caller.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    fun getAppDisplayName(packageName: String): String {
        return AppType.find(packageName)?.displayName ?: "第三方应用"
    }
}
