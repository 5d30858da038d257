package permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.dorrerix.konwrhythm.business.login.LoginActivity
import jj.UserManager

/** Checks before posting and showing media: a signed-in user (others are sent to login), the media read permission. */
object PermissionChecker {
    fun isGranted(): Boolean = UserManager.isLoggedIn()

    /** Whether the app may read the phone's media (videos), which the media pages show. */
    fun Activity.checkStorage(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO
        else Manifest.permission.READ_EXTERNAL_STORAGE
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun request(prompt: PermissionPrompt.Request) {
        if (prompt.needLogin && !isGranted()) {
            prompt.context.startActivity(Intent(prompt.context, LoginActivity::class.java))
        }
    }
}
