// Stand-in for Xiaomi MiPush's network receiver (com.xiaomi, not on any registry): on a
// connectivity change it hands the work to a background task (the app's NetworkChangeTask), which
// sends a registration that waited for the network.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushClient;

import push.network.NetworkChangeTask;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new NetworkChangeTask(this, context)).start();
    }

    public static void a(NetworkStatusReceiver receiver, Context context) {
        MiPushClient.sendPendingRegistration();
    }
}
