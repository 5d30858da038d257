package common

import android.content.Context
import android.content.Intent
import jj.UserManager

/** Login gate: true when a user is signed in; otherwise opens the login page and answers false. */
object LoginGuard {
    // The account page opens on login when no login or page type is given.
    private const val LOGIN_ACTIVITY = "com.dorrerix.konwrhythm.business.login.LoginActivity"

    fun checkLogin(context: Context): Boolean {
        if (UserManager.isLoggedIn()) return true
        val intent = Intent().setClassName(context, LOGIN_ACTIVITY)
        context.startActivity(intent)
        return false
    }
}
