package config

import jj.UserManager

/** Web pages outside the app that screens open in WebViewActivity. */
object ExternalLinks {
    /** The signed-in user's page for booking a LaiYin teacher; empty when nobody is signed in. */
    fun laiyinTeacherUrl(): String = UserManager.currentUser()?.teacherOrderUrl ?: ""
}
