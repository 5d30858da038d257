/*
 * Reports app session start and end, client device details and the push token to the backend, each
 * in a fire-and-forget coroutine in GlobalScope that posts a parameter map through executeRequest.
 * executeRequest turns OkHttp's enqueue callback into a suspend call and passes the reply to
 * parseResponse, which maps 500 and API error bodies to exceptions, verifies and decrypts
 * encrypted replies, and deserializes with Moshi. Session state is shared through AppConfig: a
 * start report stores the start time and session IDs, and an end report reads them back, sending
 * nothing while they are absent. The in-memory lastAppInstalls links uploadClientInfo to the
 * warm-start check in flushAppInstalls.
 */
package app.startup

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.config.AppConfig
import app.monitor.AppLifecycleMonitor
import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.PostRequest
import app.network.request.RequestExtra
import com.dorrerix.base.ui.PrivacyAgreementDialog
import app.util.AppInstallChecker
import logging.Logger as Log2
import app.util.MoshiProvider
import app.util.launchSafely
import com.dorrerix.sdk.common.entity.AppStartEntity
import com.dorrerix.security.SecurityUtil
import crash.reporting.CrashReporter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine
import network2.ApiErrorChecker
import network2.JsonValidator
import network2.MessageErrorException
import network2.NetworkConfig
import network2.ErrorFormatter
import network2.PlainErrorException
import network2.ServerException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * App 开启/结束上报 + 客户端详细信息上报，直接调用 reportAppStart(coldBoot) / reportAppEnd() /
 * uploadClientInfo(context) 即可。
 */
object AppStartReporter {

    /**
     * 通过反射判断 RouterPush 类是否存在
     *
     * 使用 lazy 延迟初始化
     */
    private val routerPushEnabled: Boolean by lazy {
        // The lazy block runs once, on first read, and its Boolean is cached for the lifetime of
        // the object.
        try {
            // 反射检查 RouterPush 类是否存在
            Class.forName("com.dorrerix.router.RouterPush")
            Log2.log("network push use PushUtil")
            true
        } catch (e: ClassNotFoundException) {
            // RouterPush 类不存在
            Log2.log("network push use RouterPush")
            false
        }
    }

    /**
     * 上次上报的 appInstalls，用于判断是否需要重新上报
     */
    private var lastAppInstalls: String? =
            ""

    /** App 开启（冷/热）上报，coldBoot = 是否冷启动，上报客户端时间戳 */
    fun reportAppStart(coldBoot: Boolean) {
        // The work runs in GlobalScope, so the caller returns at once and the request is not tied
        // to any screen's lifecycle.
        GlobalScope.launchSafely {
            val startTime = System.currentTimeMillis()
            val params = hashMapOf<String, Any>(
                "startTime" to startTime,
                "coldBoot" to coldBoot
            )
            // A warm start is linked to its cold boot session through the stored ID; while no cold
            // boot ID is stored the key is left out of the request.
            if (!coldBoot) {
                AppConfig.getValueWithMigration("app_cold_boot_session_id", "").apply {
                    if (this.toString().isNotEmpty()) {
                        params["coldBootSessionId"] = this.toString()
                    }
                }
            }

            val url = "${NetworkConfig.baseHost}/base/client/session"
            val result =
                    executeRequest(
                            PostRequest(CallParams(url, params, true, false)),
                            AppStartEntity::class.java
                    )
            // executeRequest deserializes into the class it is given, so the result is an
            // AppStartEntity; a failed request throws earlier, before any state below is written.
            val entity = result as AppStartEntity
            // These values are written only after the server replies, so a failed start report
            // keeps the previous values, and reportAppEnd will use them.
            AppConfig.putValue("app_start_time", startTime)
            AppConfig.putValue("app_session_id", entity.sessionId)
            // Only a cold start replaces the cold boot ID, so every later warm start and end
            // report points back to the same cold boot session.
            if (coldBoot) {
                AppConfig.putValue("app_cold_boot_session_id", entity.sessionId)
            }
            // The app install list is re-checked only on warm starts; on cold starts it goes out
            // through uploadClientInfo.
            if (!coldBoot) {
                flushAppInstalls()
            }
        }
    }

    /** App 结束上报 */
    fun reportAppEnd() {
        // The value is read as Number so that a stored Int or Long both work; the 0L default marks
        // "no start recorded".
        val startTime = (AppConfig.getValueWithMigration("app_start_time", 0L) as Number).toLong()
        val sessionId = AppConfig.getValueWithMigration("app_session_id", "") as String
        // Without a stored start time and session ID there is no session to close, so nothing is
        // sent.
        if (startTime == 0L || sessionId.isEmpty()) return
        // The parameters are built before the launch, so endTime is the moment reportAppEnd is
        // called, not the later moment the coroutine runs.
        val params = hashMapOf<String, Any>(
            "startTime" to startTime,
            "endTime" to System.currentTimeMillis(),
            "sessionId" to sessionId,
        )
        val coldBootSessionId =
                AppConfig.getValueWithMigration("app_cold_boot_session_id", "") as String
        if (coldBootSessionId.isNotEmpty()) {
            params["coldBootSessionId"] = coldBootSessionId
        }
        // The reply type is Any, so parseResponse accepts an empty body here and does not parse
        // the content.
        GlobalScope.launchSafely {
            val url = "${NetworkConfig.baseHost}/base/client/session"
            executeRequest(
                    PostRequest(CallParams(url, params, true, false)),
                    Any::class.java
            )
        }
    }

    /** 构建客户端信息公共参数 */
    private fun buildCommonParams(context: Context):  Map<String, Any?> {
        val appName = AppConfig.getAppName()
        val deviceId = AppConfig.getDeviceId()
        // For example, appName "demo" gives appPackage "demo_android" and clientId
        // "<deviceId>_demo_android".
        val appPackage = "${appName}_android"
        // The os value joins the device codename and SDK level, for example "<device>_33";
        // appInstalls is collected again on each call, so it shows the install state at that
        // moment.
        return mapOf(
                "deviceId" to deviceId,
                "clientId" to "${deviceId}_${appPackage}",
                "appPackage" to (appPackage),
                "ver" to (AppConfig.getVersion()),
                "channel" to (AppConfig.getChannel()),
                "os" to ("${Build.DEVICE}_${Build.VERSION.SDK_INT}"),
                "dm" to (Build.MODEL),
                "deviceName" to (Build.BRAND),
                "deviceType" to (AppConfig.getDeviceType()),
                "timezone" to (AppConfig.getTimeZone()),
                "appInstalls" to (AppInstallChecker.collectInstallStatus(context))
        )
    }
 /** 客户端详细信息上报。token 非空才上报； appInstalls 用于后续 flush 判断是否需要重新上报 */
 fun uploadClientInfo(context: Context) {
     GlobalScope.launchSafely {
            // Without a login token nothing is sent and lastAppInstalls stays unchanged.
            if (AppConfig.getToken().isEmpty()) return@launchSafely
            val deviceId = AppConfig.getDeviceId()
            // An empty deviceId stops the upload only when debug is enabled; otherwise the request
            // goes out with the empty value.
            if (AppConfig.isDebugEnabled()) {
             if (deviceId.isEmpty()) throw RuntimeException("deviceId 为空，检查是否调用了BaseValue.initDeviceId()")
            }
         val params =buildCommonParams(context = context)
            val url = "${NetworkConfig.baseHost}/base/client"
            executeRequest(PostRequest(CallParams(url, params, true, false)), Any::class.java)
            // The install snapshot is recorded only after the request returned without throwing,
            // as the baseline that flushAppInstalls compares against.
            lastAppInstalls = params["appInstalls"]?.toString()
     }
    }

    /**
     * 上报 app 变化的应用信息（使用 warm/app 接口）
     *
     * 逻辑：
     * 1. 判断是否同意隐私协议，未同意则不要请求接口
     * 2. 取出保存的 lastInstalls，如果 lastInstalls 不为空，比较当前和上一次的
     *    appInstalls，不相同了再请求
     * 3. 请求成功之后保存 lastInstalls
     */
    private suspend fun flushAppInstalls() {
        // Every exception here is rethrown when debug is enabled and otherwise passed to
        // CrashReporter, so a failed flush does not break the warm start report that called it.
        try {
            // 1. 判断是否同意隐私协议
            if (!(PrivacyAgreementDialog.showPrivacy())) {
                return
            }
            // The current activity is used only as the Context for collecting install status; a
            // null activity throws into the catch below.
            val activity = AppLifecycleMonitor.currentActivity
                    ?: throw RuntimeException("activity 为空，检查是否调用了ActivityLifecycleManager.init")
            if (AppConfig.getToken().isEmpty()) return

            val deviceId = AppConfig.getDeviceId()
            if (deviceId.isEmpty()) {
                throw RuntimeException("deviceId 为空，检查是否调用了BaseValue.initDeviceId()")
            }

// 2. 获取当前 appInstalls
            val params =buildCommonParams(context = activity)
            // The install status is compared by its string form, so equal strings count as
            // "unchanged".
            val currentAppInstallsStr: String? = params["appInstalls"]?.toString()

// 3. 取出保存的 lastAppInstalls
            val lastAppInstallsStr = lastAppInstalls ?: ""

// 4. 如果有上次记录，比较当前和上次的 appInstalls
            if (lastAppInstallsStr.isNotEmpty() && currentAppInstallsStr == lastAppInstallsStr) {
                // 相同，不需要请求
                return
            }

// 5. 请求接口
            val url =
                    "${NetworkConfig.baseHost}/base/client/warm/app/flush/client"
            // The request is sent when no snapshot has been recorded (null or empty) or when the
            // strings differ; for example, last "a,b" and current "a,b" return early, while last
            // "a" and current "a,b" post.
            executeRequest(PostRequest(CallParams(url, params, true, false)), Any::class.java)
            // The new snapshot replaces the old one only after a successful post, so a failed post
            // is retried on the next warm start.
            lastAppInstalls = currentAppInstallsStr

        } catch (e: Exception) {
            if (AppConfig.isDebugEnabled()) throw e
            CrashReporter.reportException(e)
        }
    }

    /** 上传推送 Token。有 token 且有 pushToken 才上报 */
    fun uploadPushToken(context: Context) {
        GlobalScope.launchSafely {
            val pushToken = AppConfig.getPushToken()
            Log2.log("uploadPushToken $pushToken")
            val token = AppConfig.getToken()
            // Both the push token and the login token must be non-empty, or nothing is sent.
            if (!pushToken.isEmpty() && token.isNotEmpty()) {
                val url = "${NetworkConfig.baseHost}/base/pushtoken"
                val pushTokenTypeCode =
                        (2)
                // pushenable reads the notification permission state at call time, so each upload
                // also reports whether notifications are enabled.
                val params = mapOf(
                        "pushToken" to (pushToken),
                        "pushTokenType" to (pushTokenTypeCode),
                        "pushenable" to (NotificationManagerCompat.from(context).areNotificationsEnabled()),
                )
                executeRequest(PostRequest(CallParams(url, params, true, false)), Any::class.java)
            }
        }
    }

    /**
     * 发起请求并处理结果，失败直接抛异常（透传原始异常）
     */
    private suspend fun executeRequest(request: BaseRequest, type: Class<*>): Any? {
        // The coroutine suspends until a callback resumes it, and each path below resumes it
        // exactly once, with a value or an exception.
        return suspendCancellableCoroutine { continuation ->
            try {
                // Any exception while creating or enqueuing the call is wrapped into a
                // MessageErrorException that keeps only its message.
                val call = request.execute()

                call.enqueue(
                        object : Callback {
                            override fun onResponse(call: Call, response: Response) {
                                Log2.log("networklog onResponse code: ${response.code}")
                                val extra = request.extra
                                Log2.log("networklog HandleResponseUtil handle code: ${response.code}")
                                // A 500 reply also goes to parseResponse, so its body can be
                                // checked for an API error; any other non-2xx fails with the HTTP
                                // reason phrase.
                                if (response.isSuccessful || response.code == 500) {
                                    try {
                                        val handledResult =
                                                parseResponse(
                                                        response,
                                                        extra,
                                                        type
                                                )
                                        // resume runs on the thread that delivers the OkHttp
                                        // callback, and the caller then continues in its own
                                        // dispatcher.
                                        continuation.resume(handledResult)
                                    } catch (e: Exception) {
                                        NetworkConfig.log(ErrorFormatter.format(e))
                                        continuation.resumeWithException(e)
                                    }
                                } else {
                                    continuation.resumeWithException(
                                            MessageErrorException(response.message)
                                    )
                                }
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                Log2.log("networklog onFailure")
                                // Only the IOException message is kept, and an empty string is
                                // used when it is null.
                                continuation.resumeWithException(
                                        MessageErrorException(e.message ?: "")
                                )
                            }
                        }
                )

                // Cancelling the waiting coroutine also cancels the HTTP call, and the isCanceled
                // check skips calls that are already cancelled.
                continuation.invokeOnCancellation {
                    if (!call.isCanceled()) {
                        call.cancel()
                    }
                }
            } catch (e: Exception) {
                continuation.resumeWithException(MessageErrorException(e.message ?: ""))
            }
        }
    }

    private fun parseResponse(response: Response, extra: RequestExtra, type: Class<*>): Any? {
        Log2.log("networklog handleResponse response code: ${response.code} body: ${response.body}")
        val url = response.request.url
        // The body can be read only once, so it is read here into a string and reused below; a
        // missing body counts as empty.
        val responseBody = response.body?.string() ?: ""
        val result: Any
        // An empty body is accepted only when the caller asked for Any and the status is not 500.
        // Anything else fails.
        if (responseBody.isEmpty() && type == Any::class.java && response.code != 500) {
            result = Any()
        } else if (responseBody.isEmpty()) {
            throw MessageErrorException("response 数据为空")
        } else {
            // 检查是否收到 500 错误码
            if (response.code == 500) {
                // 判断返回内容是否是 JSON
                if (JsonValidator.isJson(responseBody)) {
                    // 检查是否为接口返回的错误
                    val jsonObj = JSONObject(responseBody)
                    // If handleError returns without throwing, processing falls through to the
                    // decryption and parsing steps below.
                    if (ApiErrorChecker.hasError(jsonObj)) {
                        // 接口返回的错误，交给 ApiErrorChecker 处理
                        ApiErrorChecker.handleError(responseBody, extra.retryable, url)
                    } else {
                        // 是内部错误，抛出内部错误异常
                        throw ServerException("服务器错误", 500)
                    }
                } else {
                    // 返回内容不是 JSON（比如返回 HTML），抛出内部错误异常
                    throw ServerException("服务器错误", 500)
                }
            } else {
                // 其他状态码，判断返回内容是否是 JSON
                if (JsonValidator.isJson(responseBody)) {
                    // 交给 ApiErrorChecker 检查接口错误
                    ApiErrorChecker.handleError(responseBody, extra.retryable, url)
                }
            }

            // An encrypted reply must carry a valid signature over data, and its decrypted form
            // must echo this request's ID in qzRequestId; any mismatch ends in a ServerException
            // with code 500.
            if (extra.encrypted) {
                val jsonResponse = JSONObject(responseBody)
                val sign = jsonResponse.optString("sign")
                val data = jsonResponse.optString("data")
                if (!SecurityUtil.verifySignature(data, sign)) {
                    throw ServerException("服务器错误", 500)
                }
                val decryptedJson = SecurityUtil.decryptString(data)
                val decryptedResponse = JSONObject(decryptedJson)
                if (decryptedResponse.optString("qzRequestId") != extra.requestId) {
                    throw ServerException("服务器错误", 500)
                }
                val moshi =
                        MoshiProvider.createMoshi()
                val adapter = moshi.adapter(type)
                val decryptedData = decryptedResponse.optString("data")
                // Only the inner data of the decrypted object is deserialized, and a null result
                // is turned into a PlainErrorException.
                result = adapter.fromJson(decryptedData) ?: run {
                    throw PlainErrorException("moshi fromJson return null json: ${decryptedData}")
                }
            } else {
                // When the caller asks for Any, the body content is not parsed and a plain object
                // is returned.
                if (type == Any::class.java) {
                    result = Any()
                } else {
                    // For example, {"data":{"sessionId":"s1"}} yields the content
                    // {"sessionId":"s1"}, while a body with no data field or with data set to null
                    // is parsed whole.
                    val jsonResponse = JSONObject(responseBody)
                    val content: String
                    // 存在 data 字段则尝试使用 data 字段，否则使用响应内容本身
                    content =
                            if (!jsonResponse.isNull("data")) {
                                jsonResponse.optString("data")
                            } else {
                                responseBody
                            }
                    val moshi =
                            MoshiProvider.createMoshi()
                    val adapter = moshi.adapter(type)
                    // 解析结果为空时抛出异常
                    result = adapter.fromJson(content) ?: onMoshiEmpty(responseBody)
                }
            }
            Log2.log("okhttp result :${result}")
            result
        }
        return result
    }
    /**
     * It returns Nothing, so it can stand on the right side of an elvis expression.
     */
    internal fun onMoshiEmpty(displayString: String): Nothing {
        throw PlainErrorException("moshi fromJson return null content: $displayString")
    }
}
