package cg

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorrerix.aliauth.OneKeyLogin
import com.dorrerix.konwrhythm.business.account.BaseAccountActivity
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.mobile.auth.gatewayauth.AuthUIConfig
import jj.UserManager
import kotlinx.coroutines.launch
import logging.Logger
import login.BridgeRegistry
import ti.UploadType
import wi.LoginButtons

/**
 * Runs sign-in for an account page: the carrier's one-key login first; where the number can't be
 * had, the page's Flutter login. The page hears of the finished login through onLoginFinished.
 */
class PermissionChecker(
    private val activity: BaseAccountActivity,
    private val accountState: UploadType,
) {

    /** Where an account page was asked for; each opens its page type. */
    enum class Source(val pageType: PageType) {
        Login(PageType.Login)
    }

    enum class PageType(val code: Int) {
        Login(0);

        companion object {
            fun from(code: Int): PageType = values().firstOrNull { it.code == code } ?: Login
        }
    }

    /**
     * Shows the one-key login page with this custom layout and buttons. A failure (no auth key, no
     * SIM, no mobile data) hands over to the Flutter login page.
     */
    fun startOneTapLogin(layoutId: Int, config: LoginButtons.Config) {
        val login = object : OneKeyLogin(activity) {
            override val layoutResId: Int = layoutId

            override fun AuthUIConfig.Builder.customizeUiConfig(): AuthUIConfig.Builder =
                setLogBtnText(config.loginBtnText)
                    .setPrivacyState(config.privacyChecked)
                    .setLogBtnOffsetY(config.loginBtnOffsetY)
                    .setNumFieldOffsetY(config.numberOffsetY)
                    .setPrivacyOffsetY(config.privacyOffsetY)

            override fun customizeView(view: View) {}

            // The carrier token is exchanged for the app's sign-in by the Flutter login side.
            override fun onLoginSuccess(token: String) {
                BridgeRegistry.bridge.onSuccess(token) { }
            }

            override fun onLoginPageShown() {}

            override fun showMessage(message: String) {
                Logger.info("one-key login failed: $message")
                this@PermissionChecker.activity.attachFlutterFragment()
            }
        }
        activity.lifecycleScope.launch {
            try {
                login.fetchLoginToken()
            } catch (e: Exception) {
                Logger.e(e)
                activity.attachFlutterFragment()
            }
        }
        // Token and user stored: the login has finished.
        activity.lifecycleScope.launch {
            UserManager.userFlow.collect { activity.onLoginFinished() }
        }
    }

    companion object {
        /** Where account pages post their prompts (log out, delete account, bind). */
        val eventBus = PromptBus()

        fun check(prompt: PermissionPrompt) = eventBus.post(prompt)

        /** The signed-in user has a bound phone number. */
        fun isGranted(): Boolean = !UserManager.currentUser()?.mobile.isNullOrEmpty()

        /** Opens the account page for this target, as asked from source. */
        fun navigateTo(context: Context, target: UploadType, source: Source) {
            val intent = Intent(context, LoginActivity::class.java)
                .putExtra(BaseAccountActivity.EXTRA_LOGIN_TYPE, target.code)
                .putExtra(BaseAccountActivity.EXTRA_PAGE_TYPE, source.pageType.code)
            context.startActivity(intent)
        }
    }
}
