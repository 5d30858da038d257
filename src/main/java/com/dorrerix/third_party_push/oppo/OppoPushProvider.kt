/*
 * Reports Oppo push tokens through the Heytap push SDK. doRegister first initialises the SDK and
 * then registers with the appKey and appSecret taken from metaData. In the callback, a non-null
 * token is reported and an error leads to a retry, while the other callbacks only log. The
 * singleton uses the same double-checked locking as the Huawei provider and keeps the first
 * context passed.
 */
package com.dorrerix.third_party_push.oppo

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import app.config.AppConfig
import nh.PushTokenReporter

internal class OppoPushProvider private constructor(context: Context) : PushTokenReporter(context) {

  override val tagPrefix: String
    get() = "oppo"

  companion object {

    @Volatile
    private var instance: OppoPushProvider? = null

    fun getInstance(context: Context): OppoPushProvider {
      return instance ?: synchronized(this) {
        instance ?: OppoPushProvider(context).also { instance = it }
      }
    }
  }

  override fun isSupported(): Boolean {
    return HeytapPushManager.isSupportPush(context)
  }

  override fun doRegister() {
    // The SDK's debug mode follows AppConfig's debug flag.
    HeytapPushManager.init(context, AppConfig.isDebugEnabled())
    HeytapPushManager.register(
      context,
      metaData.getString("com.dorrerix.push.oppo.appKey"),
      metaData.getString("com.dorrerix.push.oppo.appSecret"),
      object : ICallBackResultService {
        override fun onRegister(code: Int, token: String?) {
          log("onRegister: $code, $token")
          // A null token ends the callback without reporting or retrying.
          if (token == null) {
            return
          }
          reportPushToken(token = token)
        }

        override fun onUnRegister(code: Int) {
          log("onUnRegister: $code")
        }

        override fun onSetPushTime(code: Int, result: String?) {
          log("onSetPushTime: $code $result")
        }

        override fun onGetPushStatus(code: Int, status: Int) {
          log("onGetPushStatus: $code $status")
        }

        override fun onGetNotificationStatus(code: Int, status: Int) {
          log("onGetNotificationStatus: $code $status")
        }

        override fun onError(code: Int, message: String?) {
          log("onError: $code $message")
          retryRegister()
        }
      }
    )
  }

  /**
   * Replaces the inherited register with a call to HeytapPushManager.getRegister. The base
   * implementation is not called.
   */
  override fun register() {
    HeytapPushManager.getRegister()
  }
}
