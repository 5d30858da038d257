package com.dorrerix.konwrhythm.utils

import android.app.Activity
import android.content.Intent
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.login.LoginActivity

/** Clears the stored token and user, then shows the login screen in place of every open screen. */
fun logout(activity: Activity) {
    UserUtil.logout()
    activity.startActivity(
        Intent(activity, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}
