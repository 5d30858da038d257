/*
 * Holds one process-wide Tencent SDK client and passes QQ login results to a single app-supplied
 * listener. init must run first, because until then mTencent is null and login and the share
 * helpers do nothing. The caller's Activity must forward its results to onActivityResult so that
 * the SDK can deliver the login response to qqLoginListener, which reads openid and access_token
 * from it.
 */
package com.dorrerix.qq

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.dorrerix.qq.interfaces.QQLoginListener
import org.json.JSONObject

object QQManager {
    private var mTencent: Tencent? = null

    private var mQQLoginListener: QQLoginListener? = null
    private var mAppName = ""

    fun getTencent(): Tencent? {
        return mTencent
    }

    /**
     * 获取APP名称
     */
    fun getAppName() = mAppName

    fun init(appId: String, context: Context, appName: String, applicationId: String) {
        mAppName = appName
        // The provider authority is the application id plus ".fileprovider", so "com.example.app"
        // gives "com.example.app.fileprovider".
        mTencent = Tencent.createInstance(appId, context, applicationId + ".fileprovider")
    }

    fun setLoginListener(qqLoginListener: QQLoginListener) {
        // Only one listener is kept, and each call replaces the previous one.
        mQQLoginListener = qqLoginListener
    }

    fun login(activity: Activity) {
        // Requests the "get_user_info" scope, and the result arrives later through
        // onActivityResult.
        mTencent?.login(activity, "get_user_info", qqLoginListener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code of the QQ login page
        if (requestCode == 11101) {
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                qqLoginListener
            )
        }
    }

    private val qqLoginListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) { // 请求成功
            if (response != null) {
                try {
                    // A response that is not a JSONObject makes the cast throw, so onSuccess is
                    // not called; optString returns "" for a missing key, so the listener can
                    // receive empty strings.
                    val jsonObject = response as JSONObject
                    val openId = jsonObject.optString("openid")
                    val accessToken = jsonObject.optString("access_token")
                    mQQLoginListener?.onSuccess(openId, accessToken)
                } catch (e: Exception) {

                }
            }
        }

        override fun onError(uiError: UiError?) {}

        override fun onCancel() {}
    }
}
