/*
 * Shows account settings: it fills in the current user's nickname and offers a logout button.
 * Logout happens only after the user confirms it in a dialog.
 */
package com.dorrerix.konwrhythm.mine

import android.os.Bundle
import android.widget.TextView
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.utils.logout

class AccountActivity : BaseActivity(R.layout.activity_account) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topBar?.setTitle("账号设置")
        // When UserUtil has no user, the safe call yields null, and the name view shows no text.
        findViewById<TextView>(R.id.tvName).text = UserUtil.getUser()?.wxNickname
        val tvLogout = findViewById<TextView>(R.id.tv_logout)
        tvLogout.setSafeOnClickListener {
            // logout(this) runs only from the dialog's confirm callback, so dismissing the dialog
            // leaves the session unchanged.
            CommonConfirmDialog(
                context = this,
                content = "确认退出登录吗？",
                clickListener = { logout(this) }
            ).show()
        }
    }
}
