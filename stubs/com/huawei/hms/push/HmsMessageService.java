// Stand-in for Huawei HMS push's message service (com.huawei.hms, not on any registry): HMS Core
// starts the app's service with action com.huawei.push.action.MESSAGING_EVENT; "message_type"
// new_token hands over a new token ("token"), any other a message (its "data").
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            if ("new_token".equals(extras.getString("message_type"))) {
                onNewToken(extras.getString("token", ""), extras);
            } else {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        return START_NOT_STICKY;
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
