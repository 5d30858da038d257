package com.dorrerix.konwrhythm.testing

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Umeng's analytics start as the app's calls reach it (registered for every test in
 * robolectric.properties): each `UMConfigure.init` is recorded with its key and channel instead of
 * being run; with the settings' empty key the SDK would start nothing.
 */
@Implements(UMConfigure::class)
class UmengCalls {
    companion object {
        val inits = mutableListOf<Pair<String, String>>()

        @JvmStatic
        @Implementation
        fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {
            inits += appKey to channel
        }
    }
}
