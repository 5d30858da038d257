/*
 * Reports Huawei push tokens. It checks that Huawei Mobile Services is available, then fetches a
 * token on a worker thread and reports it when it is non-empty. One instance is created lazily
 * with double-checked locking, so it keeps the context of the first caller.
 */
package com.dorrerix.third_party_push.huawei

import android.content.Context
import android.text.TextUtils
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ApiException
import nh.PushTokenReporter
import kotlin.concurrent.thread

internal class HuaweiPushProvider private constructor(context: Context) :
  PushTokenReporter(context = context) {

  companion object {

    @Volatile
    private var instance: HuaweiPushProvider? = null

    fun getInstance(context: Context): HuaweiPushProvider {
      return instance ?: synchronized(this) {
        instance ?: HuaweiPushProvider(context = context).also { instance = it }
      }
    }
  }

  override fun isSupported(): Boolean {
    return HuaweiApiAvailability.getInstance()
      .isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
  }

  override val tagPrefix: String
    get() = "huawei"

  override fun doRegister() {
    thread {
      try {
        // The app id is read as an integer from metaData and turned into a string.
        val appId = metaData.getInt("com.dorrerix.push.huawei.appId").toString()
        log("getMetaData appId:$appId")
        val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
        log("get token:$token")
        if (!TextUtils.isEmpty(token)) {
          reportPushToken(token = token)
        }
      } catch (e: ApiException) {
        logError("get token failed, $e")
        // Only an ApiException leads to a retry; other exceptions are not caught here.
        retryRegister()
      }
    }
  }
}
