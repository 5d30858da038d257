package qk

import android.app.Activity

/**
 * The caller's own handling of permissions that the user refused for good: instead of
 * PermissionUtil's "go to settings" dialog, it tells the user and either gives up ([onFail]) or
 * opens the system settings for the permissions ([goSetting]).
 */
interface SettingsHandler {
    fun handle(permissions: List<String>, activity: Activity, onFail: () -> Unit, goSetting: (List<String>, Activity) -> Unit)
}
