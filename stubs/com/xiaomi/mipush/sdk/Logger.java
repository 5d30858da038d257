// Stand-in for Xiaomi MiPush's logger set-up (com.xiaomi, not on any registry): the SDK's log lines
// go to the app's logger.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface logger) {
        Logger.logger = logger;
    }

    static void log(String content) {
        if (logger != null) logger.log(content);
    }
}
