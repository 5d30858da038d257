// Stand-in for vivo push's receiver base (com.vivo.push, not on any registry): the push service's
// broadcast (com.vivo.pushclient.action.RECEIVE) names its callback in "method": onReceiveRegId
// ("regId"), onTransmissionMessage ("message") or onNotificationMessageClicked ("msgId").
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra("method");
        if ("onReceiveRegId".equals(method)) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if ("onTransmissionMessage".equals(method)) {
            onTransmissionMessage(context, new UnvarnishedMessage(intent.getStringExtra("message")));
        } else if ("onNotificationMessageClicked".equals(method)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getLongExtra("msgId", 0)));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
