/*
 * Starts one-tap login as soon as the activity is created. A PermissionChecker bound to this
 * screen's account state is subscribed to EventBus, and its login flow runs in a lifecycle
 * coroutine. onLoginFinished is called once startOneTapLogin returns. onDestroy unsubscribes the
 * same instance.
 */
package com.dorrerix.konwrhythm.business.login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cg.PermissionChecker
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.account.BaseAccountActivity
import kotlinx.coroutines.launch
import ti.EventBus
import wi.LoginButtons

class LoginActivity : BaseAccountActivity() {

    lateinit var accountManager: PermissionChecker

    private fun initManager() {
        // The property initializers below run at construction, so accountType and
        // loginButtonConfig are already set by the time onCreate reaches this point.
        accountManager = PermissionChecker(this, accountState())
        EventBus.subscribe(accountManager)
        lifecycleScope.launch {
            accountManager.startOneTapLogin(accountType, loginButtonConfig)
            onLoginFinished()
        }
    }

    private val accountType = R.layout.layout_login_button

    private val loginButtonConfig = LoginButtons.Config(
        "本机号码一键登录",
        false,
        314,
        234,
        280,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initManager()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must be the same instance that initManager subscribed, which is the value assigned
        // to accountManager in onCreate.
        EventBus.unSubscribe(accountManager)
    }

}
