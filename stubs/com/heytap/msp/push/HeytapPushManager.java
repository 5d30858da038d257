// Stand-in for OPPO/HeyTap push (com.heytap.msp, not on any registry): push is supported when the
// phone's push service (com.heytap.mcs or com.coloros.mcs) is installed; register hands the app's
// registration id (one for the process) to the callback, and getRegister hands it again.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context context;
    private static ICallBackResultService callback;
    private static String registerId;

    public static void init(Context context, boolean debug) {
        HeytapPushManager.context = context.getApplicationContext();
    }

    public static boolean isSupportPush(Context context) {
        for (String mcs : new String[]{"com.heytap.mcs", "com.coloros.mcs"}) {
            try {
                context.getPackageManager().getPackageInfo(mcs, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // next
            }
        }
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        HeytapPushManager.callback = callback;
        if (HeytapPushManager.context == null || !isSupportPush(context)) {
            callback.onError(-1, "push is not initialised or not supported");
            return;
        }
        synchronized (HeytapPushManager.class) {
            if (registerId == null) registerId = "oppo-" + UUID.randomUUID();
        }
        callback.onRegister(0, registerId);
    }

    public static void getRegister() {
        if (callback != null && registerId != null) callback.onRegister(0, registerId);
    }
}
