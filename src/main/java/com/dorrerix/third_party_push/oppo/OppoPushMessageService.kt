/*
 * Does the same logging as OppoAppPushMessageService, but on the compatible Heytap data-message
 * service, so messages that take that path are logged with a PushMessageService prefix.
 */
package com.dorrerix.third_party_push.oppo

import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

internal class OppoPushMessageService : CompatibleDataMessageCallbackService() {

  override fun onBind(intent: Intent?): IBinder? {
    OppoPushProvider.getInstance(this).log("PushMessageService onBind")
    return super.onBind(intent)
  }

  override fun onCreate() {
    super.onCreate()
    OppoPushProvider.getInstance(this).log("PushMessageService onCreate")
  }

  override fun processMessage(context: Context?, message: DataMessage?) {
    super.processMessage(context, message)
    // The singleton lookup uses the callback's context, not the service, and a null context
    // throws.
    OppoPushProvider.getInstance(context!!).log("PushMessageService $message")
  }
}
