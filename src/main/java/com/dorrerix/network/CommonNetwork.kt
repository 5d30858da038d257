/*
 * Reports device, push and session data to the backend and shows a popup whose content comes from
 * the server. Most methods launch a coroutine on GlobalScope through launchSafe and return at
 * once. Each reads stored values from BaseValue, builds a parameter map and sends it to a path
 * under Network.baseUrl. Session tracking spans calls: appStart stores the start time and session
 * id that appStop later reads. A cold start also stores an id that later warm starts and stops
 * send as coldBootSessionId. The popup and auth-key methods are suspend functions and wait for
 * their GET requests.
 */
package com.dorrerix.network

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.dorrerix.base.BaseValue
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.sdk.common.entity.AppStartEntity
import com.dorrerix.aliauth.AuthEntity
import com.dorrerix.sdk.common.entity.PopupEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import timber.log.Timber

object CommonNetwork {

    fun uploadPushToken(context: Context) {

        GlobalScope.launchSafe {
            val pushToken = BaseValue.pushToken
            val token = BaseValue.token
            Timber.d("uploadPushToken $pushToken")
            // Skips the upload unless both a push token and a login token are present, and treats
            // an empty string as missing.
            if (pushToken.isEmpty() || token.isEmpty()) return@launchSafe
            val url = "${Network.baseUrl}/base/pushtoken"
            // The pushenable value is whether the system currently allows this app's
            // notifications, read at upload time.
            val params = mapOf(
                "pushToken" to pushToken,
                "pushTokenType" to 2,
                "pushenable" to NotificationManagerCompat.from(context).areNotificationsEnabled()
            )
            Network.postOnly(url, params)
        }
    }

    fun uploadBaseValue() {
        GlobalScope.launchSafe(dispatcher = Dispatchers.Main) {
            val token = BaseValue.token
            if (token.isEmpty()) return@launchSafe
            val deviceId = BaseValue.deviceId
            val packageName: String = "${BaseValue.appName}_android"
            val url = "${Network.baseUrl}/base/client"
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["deviceId"] = deviceId
            // Joins the device id and package name, so device id "abc" with appName "demo" gives
            // "abc_demo_android".
            params["clientId"] = "${deviceId}_${packageName}"
            params["appPackage"] = packageName
            params["ver"] = BaseValue.version
            params["channel"] = BaseValue.channel
            params["os"] = "android"
            params["dm"] = Build.MODEL
            params["deviceName"] = Build.BRAND
            params["deviceType"] = BaseValue.deviceType

            Network.postOnly(url, params)
        }
    }

    suspend fun showPopupDialog(context: Context) {
        val url = "${Network.baseUrl}/base/popups"
        val params = mapOf<String, Any>()
        val popupEntity = Network.get<PopupEntity>(
            url,
            params,
        )
        Timber.d("popupEntity," + popupEntity)
        // An empty id means the server has no popup to show, so nothing is shown or reported.
        if (popupEntity.id.isEmpty()) return
        // The right button runs the confirm action and the left runs the cancel action, and the
        // fifth argument shows the left button only when its text is non-empty. Type 1 targets go
        // through JumpUtil and type 2 targets open in WebActivity. Any other type does nothing and
        // sends no report. A right click reports action 1 and a left click reports action 2.
        val dialog =
            CommonConfirmDialog(context, popupEntity.content, popupEntity.right, popupEntity.left, popupEntity.left.isNotEmpty(),
                onConfirmAction = {
                    if (popupEntity.rtype == 1) {
                        JumpUtil.jump(context, popupEntity.rTarget)
                        reportPopup(popupEntity.id, 1)
                    } else if (popupEntity.rtype == 2) {
                        WebActivity.open(
                            context, popupEntity.rTarget, "",
                            WebActivity.OPEN_ANIM_BOTTOM_UP
                        )
                        reportPopup(popupEntity.id, 1)
                    }
                }, onCancelAction = {
                    if (popupEntity.ltype == 1) {
                        JumpUtil.jump(context, popupEntity.lTarget)
                        reportPopup(popupEntity.id, 2)
                    } else if (popupEntity.ltype == 2) {
                        WebActivity.open(
                            context, popupEntity.lTarget, "",
                            WebActivity.OPEN_ANIM_BOTTOM_UP
                        )
                        reportPopup(popupEntity.id, 2)
                    }
                })
        dialog.show()
        // Reports action 0 as soon as the dialog is shown, so each shown popup reports its display
        // before any click.
        reportPopup(popupEntity.id, 0)
    }

    /**
     * Runs in its own coroutine so the dialog callbacks and showPopupDialog do not wait for the
     * report request.
     */
    private fun reportPopup(id: String, action: Int) {
        GlobalScope.launchSafe(dispatcher = Dispatchers.Main) {
            val url = "${Network.baseUrl}/base/popups/report"

            val params: MutableMap<String, Any?> = mutableMapOf()
            params["id"] = id
            params["action"] = action

            Network.postOnly(url, params)
        }
    }

    fun appStart(coldBoot: Boolean) {
        GlobalScope.launchSafe(dispatcher = Dispatchers.Main) {
            // The saves below run only after the post returns, so if it throws, the previous
            // session's values stay stored.
            val startTime = System.currentTimeMillis()
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["startTime"] = startTime
            params["coldBoot"] = coldBoot
            // A warm start is linked to the most recent cold start session, but only if one has
            // been stored.
            if(!coldBoot){
                val coldBootSessionId = BaseValue.get("app_cold_boot_session_id", "")
                if(coldBootSessionId.isNotEmpty()){
                    params["coldBootSessionId"] = coldBootSessionId
                }
            }
            val url = "${Network.baseUrl}/base/client/session"
            val entity = Network.post<AppStartEntity>(
                url, params
            )
            BaseValue.save("app_start_time", startTime)
            BaseValue.save("app_session_id", entity.sessionId)
            if(coldBoot){
                BaseValue.save("app_cold_boot_session_id", entity.sessionId)
            }
        }
    }

    fun appStop() {
        // Reads the values appStart saved, and a zero time or empty id means no session was
        // recorded, so nothing is sent.
        val startTime = BaseValue["app_start_time", 0L]
        val sessionId = BaseValue["app_session_id", ""]
        if (startTime == 0L || sessionId.isEmpty()) return
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["startTime"] = startTime
        // The end time is taken before the coroutine launches, so any delay in sending does not
        // lengthen the reported session.
        params["endTime"] = System.currentTimeMillis()
        params["sessionId"] = sessionId
        val coldBootSessionId = BaseValue.get("app_cold_boot_session_id", "")
        if(coldBootSessionId.isNotEmpty()){
            params["coldBootSessionId"] = coldBootSessionId
        }
        GlobalScope.launchSafe(dispatcher = Dispatchers.Main) {
            val url = "${Network.baseUrl}/base/client/session"
            Network.postOnly(url, params)
        }
    }

    /**
     * Suspends until the GET request, sent with no parameters, returns the entity, then returns
     * only its key.
     */
    suspend fun getAuthKey(): String {
        val url = "${Network.baseUrl}/base/sms/oauth/key"

        val authEntity = Network.get<AuthEntity>(
            url,
            mapOf(),
        )

        return authEntity.key
    }
}
