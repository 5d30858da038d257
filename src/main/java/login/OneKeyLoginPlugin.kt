/*
 * Bridges Flutter calls to a one-key login page: getToken configures a page, forwards its events
 * to BridgeRegistry.bridge and fetches the token in the lifecycle scope, while dismiss and page
 * errors release the page.
 */
package login

import androidx.lifecycle.lifecycleScope
import app.login.plugin.OneKeyLoginPage
import app.util.launchSafely
import plugin.ActivityPluginDelegate
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class OneKeyLoginPlugin : ActivityPluginDelegate(), OneKeyLoginMessages.OneKeyLoginApi {

    private var login: OneKeyLoginPage? = null

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        super.onAttachedToActivity(binding)
    }

    /// 根据OneKeyLoginConfig配置，获取token
    override fun getToken(config: OneKeyLoginMessages.OneKeyLoginConfig) {
        // Throws when no activity is attached.
        val activity = getActivity()!!
        val login = OneKeyLoginPage(activity)
        login.tokenCallback = { result ->
            BridgeRegistry.bridge.onSuccess(result) { }
        }
        // Releases the page before reporting the error.
        login.errorCallback = { error ->
            logout(false)
            BridgeRegistry.bridge.onError(error) { }
        }
        login.cancelAction = {
            BridgeRegistry.bridge.loginControllerPresentSuccess { }
        }
        login.switchAction = {
            BridgeRegistry.bridge.changeNumber { }
        }
        login.backAction = {
            BridgeRegistry.bridge.clickBack { }
        }
        login.config = config
        // Kept so logout and the launched fetch use this page.
        this.login = login
        // No fetch starts without a lifecycle owner.
        getLifecycleOwner()?.lifecycleScope?.let {
            it.launchSafely {
                this@OneKeyLoginPlugin.login?.fetchLoginToken()
            }
        }
    }

    /// 调用此接口关闭一键登录授权页面
    override fun dismiss(flag: Boolean) {
        logout(flag)
    }

    /**
     * Does nothing when getToken has never run.
     */
    fun logout(flag: Boolean) {
        this.login?.release()
    }
}
