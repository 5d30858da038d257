package app.qqshare

import android.content.Context
import android.content.Intent
import android.os.Build
import com.tencent.tauth.Tencent

object QQSdk {

    private var tencent: Tencent? = null

    /**
     * Set only by init, so it stays false until init has run.
     */
    var initialized = false
        private set

    var appName: String = ""
        private set
    fun getTencent() = tencent

    // No-op; called before each share.
    fun reset() {
    }

    fun init(appId: String, context: Context, appName: String, applicationId: String) {
        // Files are shared through the FileProvider authority applicationId plus ".fileprovider",
        // for example "com.example.app.fileprovider".
        tencent = Tencent.createInstance(appId, context, "$applicationId.fileprovider")
        this.appName = appName

        // Permission is reported before initialized flips, so a caller that sees true gets a
        // configured SDK.
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        initialized = true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code of a QQ share; the result goes to the share listener
        if(requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQShareHelper.uiListener)
        }
    }
}
