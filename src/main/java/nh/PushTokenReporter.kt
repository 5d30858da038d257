/*
 * Abstract base for registering with a push channel and reporting its token to the server;
 * subclasses supply doRegister, isSupported and tagPrefix, and the prefix both names the log tag
 * and selects the PushChannel. init checks support and then registers, and a subclass can call
 * retryRegister when registration fails, which allows a single retry. reportPushToken keeps the
 * latest token and, on an IO coroutine, posts it with the channel type and whether notifications
 * are enabled, but only for a logged-in user.
 */
package nh

import androidx.core.app.NotificationManagerCompat
import app.network.request.CallParams
import app.network.request.PostRequest
import app.network.request.enqueue
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import logging.Logger as Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.config.AppConfig
import app.util.launchSafely
import network2.NetworkConfig

abstract class PushTokenReporter(val context: Context) {

    abstract fun doRegister()
    abstract fun isSupported(): Boolean
    abstract val tagPrefix: String
    /**
     * Cached so that reportPushToken() called without an argument resends the last token; null
     * means no token has been received yet.
     */
    private var pushToken: String? = null

    fun getLogTag(): String {
        return tagPrefix + "PushLog"
    }

    fun log(msg: String) {
        Log2.tag(getLogTag()).info(msg)
    }

    fun logError(msg: String) {
        Log2.tag(getLogTag()).error(msg)
    }

    open fun register() {
        doRegister()
    }

    /**
     * retryCount starts at 0 and canRetry requires it to be below 1, so the first call registers
     * again and every later call only logs.
     */
    fun retryRegister() {
        log("registerFailed retryCount: $retryCount")
        if (!canRetry()) return
        retryCount += 1
        register()
    }

    /**
     * Application meta-data from the manifest, fetched again from the package manager on each
     * access.
     */
    val metaData: Bundle
        get() = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    private var retryCount = 0
    /**
     * retryCount only ever grows, so each instance gets at most one retry.
     */
    fun canRetry() = retryCount < 1

    fun init() {
        val support = isSupported()
        log("init isSupport: $support")
        if (!support) return
        doRegister()
    }

    /**
     * A new token replaces the cached one; with no argument the cached token is reused, and if
     * there is none the method returns without launching anything.
     */
    fun reportPushToken(token: String? = null) {
        if (token != null) {
            pushToken = token
        } else if (pushToken == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launchSafely {
            // The user counts as logged in when AppConfig holds a non-empty token.
            val isLogin = AppConfig.getToken().isNotEmpty()
            // A tag prefix with no matching PushChannel ends the coroutine, so nothing is
            // reported.
            val push = PushChannel.fromTag(tagPrefix) ?: return@launchSafely
            if (pushToken!!.isNotEmpty() && isLogin) {
                val url = "${NetworkConfig.baseHost}/base/pushtoken"
                val map = mapOf(
                    "pushToken" to pushToken!!,
                    "pushTokenType" to push.type,
                    "pushenable" to NotificationManagerCompat.from(context).areNotificationsEnabled(),
                )
                val request = PostRequest(CallParams(url, map, true, false))
                // Suspends until the response has been handled; a failure ends the coroutine.
                request.enqueue<Any>()
                log("上报token成功 :${pushToken!!}")
            }
        }
    }
}
