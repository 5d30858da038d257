/*
 * Base activity that shows or hides one shared loading dialog through the isLoading flag, reports
 * app start to the push agent when push settings allow it, and forwards activity and permission
 * results to the QQ, permission and photo picker helpers. Subclasses toggle isLoading, and
 * onDestroy clears it so a showing dialog is dismissed first.
 */
package com.dorrerix.konwrhythm.record.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.umeng.message.PushAgent
import common.LoadingDialog
import common.PushSettings
import app.permission.PermissionUtil
import app.photopicker.PhotoPicker
import app.qqshare.QQSdk
import util.observable

open class BaseActivity(contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {

    val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * The handler checks the dialog's real showing state, so setting the same value twice neither
     * shows nor dismisses twice.
     */
    var isLoading by observable(false) { new ->
        when {
            new && !loadingDialog.isShowing -> loadingDialog.show()
            !new && loadingDialog.isShowing -> loadingDialog.dismiss()
            else -> {}
        }
    }

    override fun onDestroy() {
        // Dismisses any still-showing dialog before the window is torn down.
        isLoading = false
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PushSettings.isEnabled()) {
            PushAgent.getInstance(this).onAppStart()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three helpers get every result, whatever its request code, and they run before
        // super.
        QQSdk.onActivityResult(requestCode, resultCode, data)
        PermissionUtil.onActivityResult(this, requestCode, resultCode, data)
        PhotoPicker.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Super runs first here, which is the opposite order from onActivityResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
