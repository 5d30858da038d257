// Stand-in for Xiaomi MiPush's receiver base (com.xiaomi, not on any registry): the push service's
// broadcast (com.xiaomi.mipush.RECEIVE_MESSAGE) carries a command result ("command", a
// MiPushCommandMessage: register results also go to onReceiveRegisterResult) or a message
// ("message", a MiPushMessage, with "clicked" when the user tapped its notification).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("command");
        Object message = intent.getSerializableExtra("message");
        if (command instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) command);
            if (MiPushClient.COMMAND_REGISTER.equals(((MiPushCommandMessage) command).getCommand())) {
                onReceiveRegisterResult(context, (MiPushCommandMessage) command);
            }
        } else if (message instanceof MiPushMessage && intent.getBooleanExtra("clicked", false)) {
            onNotificationMessageClicked(context, (MiPushMessage) message);
        } else if (message instanceof MiPushMessage) {
            onNotificationMessageArrived(context, (MiPushMessage) message);
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
