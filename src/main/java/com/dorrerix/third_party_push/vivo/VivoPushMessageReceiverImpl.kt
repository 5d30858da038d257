/*
 * Receives callbacks from the vivo push SDK's receiver base class, keeps the base behaviour by
 * calling super, and writes each event to the shared VivoPushChannel log; none of these callbacks
 * reports a token.
 */
package com.dorrerix.third_party_push.vivo

import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    override fun onNotificationMessageClicked(
        context: Context?,
        msg: UPSNotificationMessage?
    ) {
        super.onNotificationMessageClicked(context, msg)
        // The !! throws if the SDK passes a null context, and getInstance here creates the channel
        // if no other code has done so yet.
        VivoPushChannel.getInstance(context!!).log(
            "onNotificationMessageClicked ${msg?.msgId}"
        )
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        super.onReceiveRegId(context, regId)
        VivoPushChannel.getInstance(context!!).log(
            "onReceiveRegId $regId"
        )
    }

    override fun onTransmissionMessage(
        context: Context?,
        unvarnishedMessage: UnvarnishedMessage?
    ) {
        super.onTransmissionMessage(context, unvarnishedMessage)
        VivoPushChannel.getInstance(context!!).log(
            "onTransmissionMessage ${unvarnishedMessage?.message}"
        )
    }

    override fun peekService(myContext: Context?, service: Intent?): IBinder {
        // Logs before delegating, then returns whatever binder the base class gives.
        VivoPushChannel.getInstance(myContext!!).log("peekService")
        return super.peekService(myContext, service)
    }
}
