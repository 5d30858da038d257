/*
 * Receives Huawei push callbacks and hands each non-empty refreshed token to the shared provider
 * singleton for reporting. Incoming messages are only logged.
 */
package com.dorrerix.third_party_push.huawei

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

internal class HuaweiHmsMessageService : HmsMessageService() {

  private fun sendTokenToServer(token: String) {
    HuaweiPushProvider.getInstance(this).log("sending token to server. token:$token")
    HuaweiPushProvider.getInstance(this).reportPushToken(token)
  }

  override fun onNewToken(token: String, bundle: Bundle) {
    HuaweiPushProvider.getInstance(this).log("have received refresh token:$token")
    // An empty token is logged but never reported.
    if (token.isNotEmpty()) {
      sendTokenToServer(token = token)
    }
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // The message content is not processed beyond the two log lines below.
    super.onMessageReceived(remoteMessage)
    HuaweiPushProvider.getInstance(this).log("onMessageReceived:$remoteMessage")
    HuaweiPushProvider.getInstance(this).log("onMessageReceived:${remoteMessage.dataOfMap}")
  }
}
