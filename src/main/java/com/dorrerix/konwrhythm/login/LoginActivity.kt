/*
 * Shows the login screen, starts a WeChat login on tap and turns the login result into navigation.
 * The login code arrives as a WXLoginEvent over EventBus and is passed to LoginViewModel.wxLogin,
 * which then emits goMain or goInstrument. registerEventBus is called in onCreate, before the
 * button can be tapped, so that onEvent is subscribed in time.
 */
package com.dorrerix.konwrhythm.login

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.event.WXLoginEvent
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.login.viewmodel.LoginViewModel
import com.dorrerix.konwrhythm.mine.InstrumentActivity
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.wechat.WXManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(R.layout.activity_login) {

    private val mViewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerEventBus()

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        UMengEvent(this, "LoginPage")

        findViewById<LinearLayout>(R.id.wx_login).setSafeOnClickListener {
            UMengEvent(this, "Login-WeChat")
            WXManager.loginWithWeChat()
        }

        // After opening MainActivity, the login screen finishes, so back does not return to it.
        mViewModel.goMain.observe(this, Observer<Any?> {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        })

        // Unlike goMain, the login screen stays on the stack here, and the instrument screen gets
        // extra_from_login set to true.
        mViewModel.goInstrument.observe(this, Observer<Any?> {
            startActivity(Intent(this, InstrumentActivity::class.java).apply {
                putExtra("extra_from_login", true)
            })
        })
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WXLoginEvent) {
        mViewModel.wxLogin(event.code)
    }
}
