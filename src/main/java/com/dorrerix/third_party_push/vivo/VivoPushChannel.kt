/*
 * Registers the app with the vivo PushClient and passes the resulting registration id to the
 * reporter base class. getInstance keeps one channel per process. doRegister initializes the
 * client and turns push on. The state callback reports the id only when the state is 0, and a
 * VivoPushException leads to retryRegister.
 */
package com.dorrerix.third_party_push.vivo

import android.content.Context
import com.vivo.push.PushClient
import com.vivo.push.util.VivoPushException
import nh.PushTokenReporter

class VivoPushChannel private constructor(context: Context) : PushTokenReporter(context) {

    override val tagPrefix: String
        get() = "vivo"
    override fun isSupported(): Boolean = PushClient.getInstance(context).isSupport

    companion object {

        @Volatile
        private var instance: VivoPushChannel? = null

        fun getInstance(context: Context): VivoPushChannel {

            // Double-checked locking on the volatile field keeps the context of the first caller,
            // and contexts passed to later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: VivoPushChannel(context).also {
                    instance = it
                }
            }
        }

        private fun handleInitState(pushChannel: VivoPushChannel, state: Int) {
            pushChannel.log("init state= $state")
            if (state == 0) {
                val regId = PushClient.getInstance(pushChannel.context).regId
                pushChannel.reportPushToken(token = regId)
                pushChannel.log("init regId= $regId")
            }
        }
    }


    override fun doRegister() {
        try {
            PushClient.getInstance(context).initialize()
            PushClient.getInstance(context).turnOnPush {

                handleInitState(this, it)
            }
        } catch (vex: VivoPushException) {
            logError("${vex.message}")
            retryRegister()
        }
    }


}
