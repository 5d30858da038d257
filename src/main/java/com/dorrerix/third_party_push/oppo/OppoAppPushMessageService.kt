/*
 * Logs the service lifecycle and each data message through the Oppo provider singleton. Each
 * message is logged after the base class has handled it.
 */
package com.dorrerix.third_party_push.oppo

import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

internal class OppoAppPushMessageService : DataMessageCallbackService() {
  override fun onBind(intent: Intent?): IBinder? {
    OppoPushProvider.getInstance(this).log("AppPushMessageService onBind")
    return super.onBind(intent)
  }

  override fun onCreate() {
    super.onCreate()
    OppoPushProvider.getInstance(this).log("AppPushMessageService onCreate")
  }

  override fun processMessage(context: Context?, message: DataMessage?) {
    super.processMessage(context, message)
    // The non-null assertion throws if the framework passes a null context.
    OppoPushProvider.getInstance(context!!).log("AppPushMessageService $message")
  }
}
