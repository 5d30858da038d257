/*
 * Wraps Settings.Secure.getString so that reads of ANDROID_ID are checked against privacy consent
 * when debug is enabled. Before agreement such a read throws, and after agreement it logs the
 * caller's stack trace. Other names, and every read while debug is off, go straight to the system
 * call.
 */
package com.dorrerix.base.hook

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings
import android.util.Log
import androidx.annotation.Keep
import app.config.AppConfig
import app.privacy.PrivacyManager

@Keep
object PrivacyHookApi {
    @SuppressLint("LogNotTimber")
    @JvmStatic
    fun getString(resolver: ContentResolver, name: String): String? {
        if (Settings.Secure.ANDROID_ID == name && AppConfig.isDebugEnabled()) {
            if (!PrivacyManager.isAgreed()) {
                throw RuntimeException("get Settings.Secure.ANDROID_ID before agree privacy")
            }
            // A fresh exception's stack trace records where the read came from, without throwing.
            Log.d(
                "PrivacyHookApi",
                Exception("get Settings.Secure.ANDROID_ID after agree privacy").stackTraceToString()
            )
        }
        return Settings.Secure.getString(resolver, name)
    }
}
