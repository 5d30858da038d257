/*
 * Runs phone-number one-tap login through PhoneNumberAuthHelper for a single activity.
 * fetchLoginToken builds and configures the helper and sets the platform secret, which is cached
 * process-wide in the companion, then requests a token. The helper reports back to this object's
 * onTokenSuccess and onTokenFailed, and these pass results to the subclass's abstract hooks.
 * release tears the helper down, and a lifecycle observer detaches the listener when the activity
 * is destroyed.
 */
package com.dorrerix.aliauth

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.config.AppConfig
import app.network.request.getRequest
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.dorrerix.security.SecurityUtil
import logging.Logger as Log2
import network2.NetworkConfig

/**
 * 阿里云 移动认证一键登录
 */
abstract class OneKeyLogin(val activity: Activity): TokenResultListener {
    /**
     * Stays null until fetchLoginToken has finished building the helper, so release and
     * hideLoading called earlier do nothing.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    /**
     * The listener is cleared first, before the page is closed and the pre-fetched info is
     * cleared.
     */
    fun release() {
        authHelper?.setAuthListener(null)
        authHelper?.quitLoginPage()
        authHelper?.clearPreInfo()
    }

    fun hideLoading() {
        authHelper?.hideLoginLoading()
    }

    /**
     * This must run in a coroutine because getting the secret can need a network request. The UI
     * and the secret are configured before getLoginToken is called.
     */
    suspend fun fetchLoginToken() {
        activity.let {
            authHelper = PhoneNumberAuthHelper.getInstance(it, this).apply {
                reporter.setLoggerEnable(AppConfig.isDebugEnabled())
                // 关闭日夜间切换
                setAuthPageUseDayLight(false)
                keepAllPageHideNavigationBar()
                //全屏设置
                keepAuthPageLandscapeFullSreen(true)
                //扩大授权页勾选范围
                expandAuthPageCheckedScope(true)
                //当用户点击返回按钮时触发事件由用户决定手动关闭授权页。
                userControlAuthPageCancel()
                // Removing old configs first keeps repeated calls from stacking the custom layout.
                removeAuthRegisterXmlConfig()
                addAuthRegisterXmlConfig(
                    AuthRegisterXmlConfig.Builder()
                        .setLayout(layoutResId, object : AbstractPnsViewDelegate() {
                            override fun onViewCreated(view: View) {
                                customizeView(view)
                            }
                        }).build()
                )
                // Subclasses add their settings to a fresh builder through customizeUiConfig.
                setAuthUIConfig(AuthUIConfig.Builder().customizeUiConfig().create())
                setUIClickListener { s, context, s2 ->
                    onUiClick(this@OneKeyLogin, s, context, s2)
                }
                // authHelper is assigned only after this block finishes, so while this call is
                // suspended, release and hideLoading still act on the previous helper or on
                // nothing.
                val secret = fetchAuthSecret()
                setAuthSDKInfo(secret)
                getLoginToken(it, 6000)
            }
        }
    }
    /**
     * The default only releases the helper. onUiClick calls this for the codes 700010 and 700011.
     */
    open fun cancelLogin() {
        release()
    }

    override fun onTokenFailed(s: String) {
        val ret = TokenRet.fromJson(s)
        val code = ret.code // 当code = 600000时表示成功，其他码失败
        // Codes starting with "7" are ignored here: loading is not hidden and no message is shown.
        // For example, "600007" shows the SIM message, and any other code shows the mobile-network
        // message.
        if (!code.startsWith("7")) {
            hideLoading()
            showMessage(
                if (ret.code == "600007") "未检测到sim卡"
                else "请开启移动网络4G/5G后再试"
            )
        }
    }
    /**
     * "600000" passes the token to onLoginSuccess and then releases the helper. "600001" only
     * reports that the page was shown. Any other code is ignored.
     */
    override fun onTokenSuccess(s: String) {
        TokenRet.fromJson(s).apply {
            val code = code // 当code = 600000时表示成功，其他码失败
            if (code == "600000") {
                with(token) {
                    Log2.info("onKeyLogin success")
                    onLoginSuccess(this)
                }
                release()
            }else if (code == "600001") {
                Log2.info("onKeyLogin show page success")
                onLoginPageShown()
            }
        }
    }

    /**
     * On destroy the listener is detached, but unlike release, the page is not closed and the
     * pre-fetched info is not cleared.
     */
    inner class OneKeyLoginLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Log2.info("OneKeyLogin onDestroy")
            val helper = authHelper
            helper?.setAuthListener(null)
        }
    }

    /**
     * These are the subclass hooks: the UI config, the custom layout and its setup, and the
     * handling of results and messages.
     */
    abstract fun AuthUIConfig.Builder.customizeUiConfig(): AuthUIConfig.Builder
    abstract val layoutResId: Int
    abstract fun customizeView(view: View)
    abstract fun onLoginSuccess(token: String)
    abstract fun onLoginPageShown()
    abstract fun showMessage(message: String)

    /**
     * The activity must implement LifecycleOwner, otherwise this cast throws ClassCastException.
     * Each instance adds its own observer.
     */
    init {
        (activity as LifecycleOwner).lifecycle.addObserver(OneKeyLoginLifecycleObserver())
    }

    companion object {
        /**
         * Shared by every instance for the life of the process, so a fetched secret is reused.
         */
        private var authSecret: String? = null
        /**
         * Every click is logged. Only the codes 700010 and 700011 cancel the login.
         */
        private fun onUiClick(oneKeyLogin: OneKeyLogin, s: String?, context: Context?, s2: String?) {
            Log2.info("onKeyLogin setUIClickListener s: $s, s2: $s2")
            when(s) {
                "700010" -> {
                    oneKeyLogin.cancelLogin()
                }
                "700011" -> {
                    oneKeyLogin.cancelLogin()
                }
            }
        }
        /**
         * App端一键登录云平台密钥
         */
        private suspend fun fetchAuthSecret(): String {
            // A null or empty cached value causes the key to be fetched and decrypted. Callers
            // that overlap before the cache is filled can each fetch it.
            with(authSecret) {
                //本地读取
                if (isNullOrEmpty()) {
                    val url = "${NetworkConfig.baseHost}/base/sms/oauth/key"
                    val response = url.getRequest<AuthEntity>()
                    authSecret = SecurityUtil.decryptString(response.key)
                }
            }
            Log2.debug("OneKeyLogin    authSecret ready")
            return authSecret!!
        }
    }
}
