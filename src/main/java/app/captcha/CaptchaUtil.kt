package app.captcha

import android.app.Activity
import com.dorrerix.securitysdklibrary.SecuritySDK
import com.dorrerix.securitysdklibrary.listeners.SecuritySDKListener

/**
 * Runs the security SDK's captcha for a scene (bind, sms_code, close_account); the ticket it
 * yields, from the SDK or from the captcha web page, goes to the callback of the latest call.
 */
object CaptchaUtil {
    private var resultCallback: (String) -> Unit = {}

    fun getResultCallback(): (String) -> Unit = resultCallback

    fun initCaptcha(activity: Activity, scene: String, params: String = "", callback: (String) -> Unit) {
        resultCallback = callback
        SecuritySDK.doCaptcha(activity, scene, object : SecuritySDKListener {
            override fun success(ticket: String) = resultCallback(ticket)
        }, params)
    }
}
