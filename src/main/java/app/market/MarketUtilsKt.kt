package app.market

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config.AppConfig
import logging.Logger
import app.network.request.CallParams
import app.network.request.PostRequest
import app.store.HuaweiDeeplinkUtils
import app.ui.dialog.OpenAppDialog
import app.util.AppInstallChecker
import app.util.MoshiProvider
import app.util.isPackageInstalled
import app.util.launchSafely
import app.util.showCenteredToast
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.security.SecurityUtil
import crash.reporting.CrashReporter
import kotlinx.coroutines.Dispatchers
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
 * 显示应用评分对话框
 */
fun Context.showRateDialog() {
    // Confirming sends the user to the store page of this app's own package, since packageName
    // here is the receiving Context's.
    CommonConfirmDialog(
        context = this,
        content = "给个五星好评犒劳下程序员小哥哥可以吗？",
        confirmText = "没问题",
        cancelText = "先不了",
        onConfirmAction = {
            jumpToMarket(this.packageName)
        }
    ).show()
}

/**
 * 处理应用跳转其他应用
 * 判断应用是否已安装，如果已安装则询问是否打开，如果未安装则询问是否跳转应用市场
 *
 * @param packageName 目标应用包名
 */
fun Context.openOrInstallApp(packageName: String) {
    // Both branches show the same OpenAppDialog type and differ only in message and click action:
    // launch the installed app, or go to its store page.
    if (isPackageInstalled(packageName)) {
        OpenAppDialog(
            context = this,
            messageText = "此功能需要打开${AppInstallChecker.getAppDisplayName(packageName)}App",
            onOpenClick = {
                startActivity(packageManager.getLaunchIntentForPackage(packageName))
            }
        ).show()
    } else {
        OpenAppDialog(
            context = this,
            messageText = "此功能需跳转应用商店\n下载${AppInstallChecker.getAppDisplayName(packageName)}App",
            onOpenClick = {
                jumpToMarket(packageName)
            }
        ).show()
    }
}

/**
 * 尝试直接打开应用市场
 * @param packageName 应用包名
 */
fun Context.jumpToMarket(packageName: String) {
    // The coroutine is launched on Main because the Xiaomi branch suspends on a network call,
    // while startActivity and the toast at the end must run on the UI thread.
    GlobalScope.launchSafely(Dispatchers.Main) {
        // In debug builds the channel check is skipped, so any installed Xiaomi or Huawei market
        // is used; in release builds only the matching channel qualifies.
        val useXiaomi = (AppConfig.isDebugEnabled() || AppConfig.getChannel() == "xiaomi") && isPackageInstalled("com.xiaomi.market")
        val useHuawei = (AppConfig.isDebugEnabled() || AppConfig.getChannel() == "huawei") && isPackageInstalled("com.huawei.appmarket")
        val deeplink = if (useXiaomi) {
            // 小米市场的 deeplink 需要由服务端签名后返回
            val params = mapOf(
                "appClientId" to "YOUR_APP_CLIENT_ID",
                "detailStyle" to "1",
                "targetPackageName" to packageName,
                "senderPackageName" to this@jumpToMarket.packageName
            )
            val request = PostRequest(
                CallParams(
                    url = "${AppConfig.getBaseUrl()}/base/market/sign/deeplink/xiaomi",
                    params = params,
                    retryable = true,
                    false
                )
            )
            // Bridges OkHttp's callback API into the coroutine. The map it resumes with must hold
            // a "deeplink" entry that is cast to String; a missing entry makes that cast throw.
            suspendCancellableCoroutine<Map<*, *>> { continuation ->
                try {
                    val call = request.execute()
                    call.enqueue(object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            Logger.log("networklog onResponse code: ${response.code}")
                            val config = request.extra
                            Logger.log("networklog HandleResponseUtil handle code: ${response.code}")
                            // Only HTTP 500 is let through among failing codes, so its body can be
                            // inspected for a structured error; any other non-2xx code fails with
                            // the response message.
                            if (!response.isSuccessful && response.code != 500) {
                                continuation.resumeWithException(MessageErrorException(response.message))
                                return
                            }
                            try {
                                Logger.log("networklog handleResponse response code: ${response.code} body: ${response.body}")
                                val url = response.request.url
                                val text = response.body?.string() ?: ""
                                // An absent body and an empty body are treated the same, both
                                // failing here.
                                if (text.isEmpty()) {
                                    throw MessageErrorException("response 数据为空")
                                }
                                // A 500 whose body is not JSON, or is JSON that ApiErrorChecker
                                // reports as error-free, becomes a generic ServerException. Only
                                // error-bearing JSON reaches handleError.
                                if (response.code == 500) {
                                    if (!JsonValidator.isJson(text) || !ApiErrorChecker.hasError(JSONObject(text))) {
                                        throw ServerException("服务器错误", 500)
                                    }
                                    ApiErrorChecker.handleError(text, config.retryable, url)
                                } else if (JsonValidator.isJson(text)) {
                                    ApiErrorChecker.handleError(text, config.retryable, url)
                                }
                                val result: Map<*, *>
                                // For encrypted calls the outer JSON carries "sign" and "data".
                                // The signature is checked over the raw data string, then the data
                                // is decrypted. The decrypted JSON must echo this request's id in
                                // "qzRequestId", and its own "data" field is parsed into the map.
                                if (config.encrypted) {
                                    val jsonObject = JSONObject(text)
                                    val sign = jsonObject.optString("sign")
                                    val data = jsonObject.optString("data")
                                    if (!SecurityUtil.verifySignature(data, sign)) {
                                        throw ServerException("服务器错误", 500)
                                    }
                                    val decryptData = SecurityUtil.decryptString(data)
                                    val decryptDataJsonObject = JSONObject(decryptData)
                                    // A mismatched or missing qzRequestId rejects the response
                                    // even when the signature is valid.
                                    if (decryptDataJsonObject.optString("qzRequestId") != config.requestId) {
                                        throw ServerException("服务器错误", 500)
                                    }
                                    val content = decryptDataJsonObject.optString("data")
                                    result = MoshiProvider.createMoshi().adapter(Map::class.java).fromJson(content)
                                        ?: throw PlainErrorException("moshi fromJson return null json: $content")
                                } else {
                                    val adapter = MoshiProvider.createMoshi().adapter(Map::class.java)
                                    val jsonObject = JSONObject(text)
                                    // If "data" is present and non-null, only it is parsed. For
                                    // example, {"data":{"deeplink":"x"}} yields a map with
                                    // deeplink = x. Otherwise the whole body is parsed as the map.
                                    val content = if (!jsonObject.isNull("data")) jsonObject.optString("data") else text
                                    result = adapter.fromJson(content)
                                        ?: throw PlainErrorException("moshi fromJson return null content: $text")
                                }
                                Logger.log("okhttp result :$result")
                                continuation.resume(result)
                            } catch (e: Exception) {
                                // Failures are logged through NetworkConfig before being
                                // rethrown to the waiting coroutine.
                                NetworkConfig.log(ErrorFormatter.format(e))
                                continuation.resumeWithException(e)
                            }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            Logger.log("networklog onFailure")
                            continuation.resumeWithException(MessageErrorException(e.message ?: ""))
                        }
                    })
                    // Registered after enqueue so that cancelling the waiting coroutine also
                    // cancels the in-flight HTTP call.
                    continuation.invokeOnCancellation {
                        if (!call.isCanceled()) {
                            call.cancel()
                        }
                    }
                } catch (e: Exception) {
                    // Covers exceptions thrown synchronously while building or enqueuing the call,
                    // before any callback can run.
                    continuation.resumeWithException(MessageErrorException(e.message ?: ""))
                }
            }["deeplink"] as String
        } else {
            if (useHuawei) {
                // If no appGalleryId is found, the link ends in a bare "C" with no id after it.
                val deeplinkId = HuaweiDeeplinkUtils.fromPackageName(pkgName = packageName)
                "market://com.huawei.appmarket.applink?appId=C${deeplinkId?.appGalleryId() ?: ""}"
            } else {
                "market://details?id=${packageName}"
            }
        }
        try {
            val uri = Uri.parse(deeplink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is needed because the receiver may be any Context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler for the market URI is caught here. Errors from the Xiaomi
            // request propagate out of this block to launchSafely instead.
            showCenteredToast("您的手机没有安装Android应用市场")
            CrashReporter.reportException(Exception("跳转应用市场失败，是否跳转小米市场：$useXiaomi", e))
        }
    }
}
