package util

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

object CoverPicker {

    /** Storage permissions for reading the device's files: media permissions from Android 13. */
    fun getStoragePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /** Runs [block] once the storage permissions are granted, asking for them first; [purpose] says what needs them. */
    fun checkAndRun(activity: FragmentActivity, purpose: String, block: () -> Unit) {
        PermissionX.init(activity)
            .permissions(getStoragePermissions())
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "${purpose}需要储存权限，您需要去应用程序设置当中手动开启", "去设置")
            }.request { grantAllPermissions, _, _ ->
                if (grantAllPermissions) block()
            }
    }
}
