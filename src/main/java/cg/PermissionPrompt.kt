package cg

import android.app.Activity
import android.content.Intent
import com.dorrerix.base.event.WXLoginEvent
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.business.account.AccountBindActivity
import com.dorrerix.konwrhythm.business.account.BaseAccountActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.utils.logout
import com.dorrerix.network.Network
import com.dorrerix.wechat.WXManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import jj.UserManager
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ti.UploadType

/** What an account page asks of the account flow; posted on [PermissionChecker.eventBus]. */
sealed class PermissionPrompt {
    class Logout(val activity: Activity) : PermissionPrompt()

    class DeleteAccount(val activity: Activity) : PermissionPrompt()

    class BindWechat(val activity: Activity) : PermissionPrompt()

    class PermissionPromptAction(
        val uploadType: UploadType,
        val needLogin: Boolean,
        val targetActivity: Activity,
    ) : PermissionPrompt()
}

/**
 * Acts on the posted prompts. The posting page may finish right away, so the work runs on a scope
 * of its own and leaves through the login screen.
 */
class PromptBus {
    private val scope = MainScope()

    fun post(prompt: PermissionPrompt) {
        when (prompt) {
            is PermissionPrompt.Logout -> logout(prompt.activity)
            // The server removes the account; the stored token and user go with it.
            is PermissionPrompt.DeleteAccount -> scope.launchSafe {
                Network.postOnly("/user/delete")
                logout(prompt.activity)
            }
            // Starts the WeChat login; WeChat answers with the code that /login/bind/wx binds.
            is PermissionPrompt.BindWechat -> {
                if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
                WXManager.loginWithWeChat()
            }
            is PermissionPrompt.PermissionPromptAction -> prompt.targetActivity.startActivity(
                Intent(prompt.targetActivity, AccountBindActivity::class.java)
                    .putExtra(BaseAccountActivity.EXTRA_LOGIN_TYPE, prompt.uploadType.code)
            )
        }
    }

    /** WeChat's answer to the binding (WXEntryActivity): the server binds its code to the user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WXLoginEvent) {
        EventBus.getDefault().unregister(this)
        scope.launchSafe {
            UserManager.updateUser(Network.post<UserEntity>("/login/bind/wx", mapOf("code" to event.code)))
        }
    }

    /** The user cancelled or denied the WeChat login: the binding ends without a code. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(resp: SendAuth.Resp) {
        EventBus.getDefault().unregister(this)
    }
}
