package permission

import android.content.Intent
import com.dorrerix.konwrhythm.business.login.LoginActivity
import jj.UserManager

/** The login gate of posting (comments): only a signed-in user may post; the others are sent to login. */
object PermissionChecker {
    fun isGranted(): Boolean = UserManager.isLoggedIn()

    fun request(prompt: PermissionPrompt.Request) {
        if (prompt.needLogin && !isGranted()) {
            prompt.context.startActivity(Intent(prompt.context, LoginActivity::class.java))
        }
    }
}
