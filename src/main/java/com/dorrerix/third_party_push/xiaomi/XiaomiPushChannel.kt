/*
 * Registers with the Xiaomi push client using an app id and key read from metaData, and logs
 * whether MiPushClient.shouldUseMIUIPush allows this channel. No token comes back from doRegister;
 * XiaomiMessageReceiver reports it, or calls retryRegister, when the register result arrives.
 */
package com.dorrerix.third_party_push.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushClient
import app.config.AppConfig
import com.xiaomi.mipush.sdk.Logger
import logging.Logger as Log2
import nh.PushTokenReporter

class XiaomiPushChannel private constructor(context: Context) : PushTokenReporter(context) {

    override val tagPrefix: String
        get() = "xiaomi"
    override fun isSupported(): Boolean {
            val supported = MiPushClient.shouldUseMIUIPush(context)
            Log2.tag("厂商Push").debug("xiaomi是否支持$supported")
            return supported
        }

    companion object {

        @Volatile
        private var instance: XiaomiPushChannel? = null

        /**
         * The context of the first caller is kept, and later contexts are ignored.
         */
        fun getInstance(context: Context): XiaomiPushChannel {

            return instance ?: synchronized(this) {
                instance ?: XiaomiPushChannel(context).also {
                    instance = it
                }
            }
        }
    }

    override fun doRegister() {

        MiPushClient.registerPush(
            context,
            metaData.getString("com.dorrerix.push.xiaomi.appId")?.trim(),
            metaData.getString("com.dorrerix.push.xiaomi.appKey")?.trim()
        )
        // SDK logging goes to XiaomiPushLogger only when AppConfig.isDebugEnabled is true, and
        // only after registerPush has been called.
        if (AppConfig.isDebugEnabled()) {
            val xiaomiLogger = XiaomiPushLogger()
            Logger.setLogger(context, xiaomiLogger)
        }
    }

}
