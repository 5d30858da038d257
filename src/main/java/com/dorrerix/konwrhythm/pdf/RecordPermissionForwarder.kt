/*
 * Handles denied permissions by showing the PermissionX dialog that sends the user to the app's
 * settings page.
 */
package com.dorrerix.konwrhythm.pdf

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

private object RecordPermissionForwarder : ForwardToSettingsCallback {
    override fun onForwardToSettings(
        scope: ForwardScope,
        deniedList: List<String>,
    ) {
        // The message asks the user to turn on the recording permission by hand in app settings,
        // and the button reads "go to settings".
        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启录音权限", "去设置")
    }
}
