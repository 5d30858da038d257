// Stand-in for vivo push's client (com.vivo.push, not on any registry): push is supported when the
// phone's push service (com.vivo.pushservice) is installed. Turning push on gives the app its
// registration id (one for the process): the callback hears state 0, and the id is broadcast to
// the app's receiver (action com.vivo.pushclient.action.RECEIVE), as the push service does.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    private static String regId;
    private static boolean initialized;
    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public boolean isSupport() {
        try {
            context.getPackageManager().getPackageInfo("com.vivo.pushservice", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void initialize() throws VivoPushException {
        if (!isSupport()) throw new VivoPushException("vivo push service is not installed");
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(1);
            return;
        }
        synchronized (PushClient.class) {
            if (regId == null) regId = "vivo-" + UUID.randomUUID();
        }
        listener.onStateChanged(0);
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("method", "onReceiveRegId").putExtra("regId", regId));
    }

    public String getRegId() {
        return regId;
    }
}
