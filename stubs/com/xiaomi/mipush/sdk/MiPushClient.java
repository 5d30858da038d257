// Stand-in for Xiaomi MiPush's client (com.xiaomi, not on any registry): MIUI push is used when the
// phone's push service (com.xiaomi.xmsf) is installed. Registering gives the app its registration
// id (one for the process) as a register result broadcast to the app's receiver; with no network
// the registration waits until the network comes back (NetworkStatusReceiver).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static Context pending;
    private static String regId;

    public static boolean shouldUseMIUIPush(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        pending = context.getApplicationContext();
        Logger.log("registerPush appId " + appId);
        sendPendingRegistration();
    }

    /** Sends the waiting registration's result once the network is there. */
    public static synchronized void sendPendingRegistration() {
        if (pending == null) return;
        NetworkInfo network = ((ConnectivityManager) pending.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) return;
        if (regId == null) regId = "mi-" + UUID.randomUUID();
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, ErrorCode.SUCCESS, "", Collections.singletonList(regId));
        pending.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(pending.getPackageName()).putExtra("command", result));
        pending = null;
    }
}
