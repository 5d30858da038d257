/*
 * Handles Xiaomi push SDK callbacks: most of them only log through XiaomiPushChannel, while the
 * register result decides whether the token is reported or registration is retried. Each callback
 * looks up the channel singleton with its own context, so the channel exists even if this receiver
 * runs before any other code creates it.
 */
package com.dorrerix.third_party_push.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.ErrorCode
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaomiMessageReceiver : PushMessageReceiver() {

    /**
     * Only logs; the base method is not called here.
     */
    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        XiaomiPushChannel.getInstance(context).log("onCommandResult  ${message.command}")
    }

    override fun onNotificationMessageArrived(
        context: Context,
        message: MiPushMessage
    ) {
        XiaomiPushChannel.getInstance(context)
            .log("onNotificationMessageArrived context: ${message.content}")
        XiaomiPushChannel.getInstance(context)
            .log("onNotificationMessageArrived extra: ${message.extra}")
    }

    override fun onNotificationMessageClicked(
        context: Context,
        message: MiPushMessage
    ) {
        super.onNotificationMessageClicked(context, message)
        XiaomiPushChannel.getInstance(context)
            .log("onNotificationMessageClicked context: ${message.content}")
        XiaomiPushChannel.getInstance(context)
            .log("onNotificationMessageClicked extra: ${message.extra}")
    }

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        XiaomiPushChannel.getInstance(context)
            .log("onReceiveRegisterResult " + message.getCommand() + " " + message.getResultCode() + " " + message.getReason())
        // Results for any command other than register are logged above and otherwise ignored.
        if (MiPushClient.COMMAND_REGISTER != message.getCommand()) {
            return
        }
        if (message.getResultCode() == ErrorCode.SUCCESS.toLong()) {
            // The token is the first command argument; with an empty argument list the method
            // returns without reporting or retrying. For example, a success result with arguments
            // [abc] reports abc.
            val token: String = message.getCommandArguments().getOrNull(0) ?: return
            XiaomiPushChannel.getInstance(context).reportPushToken(token = token)
            XiaomiPushChannel.getInstance(context).log("onReceiveRegisterResult regId: $token")
        }else{
            XiaomiPushChannel.getInstance(context).retryRegister()
        }
    }

}
