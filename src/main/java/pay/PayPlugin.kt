/*
 * Bridges the host's pay calls to native WeChat app, WeChat QR code, WeChat mini program and
 * Alipay flows, and answers each pay request through one stored reply handler. payOrder (reached
 * directly or after payGoods has the server create an order) saves the order number, return URL,
 * reply and channel, then startPayFlow runs the channel's flow on the activity's lifecycle scope.
 * Outcomes reach showPayResult either straight from the flow or through the two EventBus handlers.
 * For a WeChat or Alipay success, showPayResult first polls the server's order status before
 * replying. EventBus registration and the lifecycle observer are set up in onAttachedToActivity,
 * so events are only received while attached.
 */
package pay

import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.GetRequest
import app.network.request.PostRequest
import network2.execute
import plugin.ActivityPluginDelegate
import app.plugin2.LoadingDialog
import logging.Logger as Log2
import app.util.MoshiProvider
import app.util.launchSafely
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorrerix.flutter.sdk.flutter_sdk_pay.R
import com.dorrerix.security.SecurityUtil
import com.dorrerix.wechat.WXManager
import com.dorrerix.wechat.WXPay
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import network2.ApiErrorChecker
import network2.JsonValidator
import network2.MessageErrorException
import network2.NetworkConfig
import network2.PlainErrorException
import network2.ServerException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pay.pigeon.PayHostApi
import pay.pigeon.PayResult
import pay.pigeon.ReplyHandler
import pay2.PayHelper
import android.util.Log
import com.dorrerix.base.ui.CommonConfirmDialog as ConfirmDialog
import crash.reporting.CrashReporter
import payevent.PayResultEvent
import qrevent.PayCancelledEvent

/**
 * 支付插件实现
 *
 * 支持的支付方式:
 * - 微信支付 (WeChat)
 * - 微信二维码支付 (WeChatQRCode)
 * - 微信小程序支付 (WeChatMini)
 * - 支付宝支付 (AliPay)
 */
class PayPlugin : ActivityPluginDelegate(), PayHostApi {

    // ==================== 支付实例 ====================

    private val wxPay by lazy { WXPay() }

    /**
     * One observer instance is shared: it is added to the lifecycle on attach, handed to the QR
     * code flow, and told to stop polling when a QR payment is cancelled.
     */
    private val lifecycleObserver by lazy {
        wxPay.QrCorePayLifecycleObserver()
    }

    // ==================== 配置常量 ====================

    /** 微信小程序原始 ID（用于跳转） */
    private val miniProgramId = "gh_xxxxxxxxxxxx"

    /** 支付取消错误码 */
    private val cancelCode = "1001"

    /** 订单状态校验失败时返回的码 */
    private val successCode = "1000"

    // ==================== 支付状态 ====================

    private var orderNo: String = ""
    /**
     * An empty value makes status polling fall back to buildGoodsUrl.
     */
    private var returnUrl: String = ""
    /**
     * Set by payOrder and cleared by showPayResult after its one reply, so later or duplicate
     * result events find it null and are ignored.
     */
    private var result: ReplyHandler? = null
    /**
     * Read by startPayFlow (with !!) and by showPayResult; it may differ from the requested
     * channel after the QR code fallback in payOrder.
     */
    private var channel: PayChannel? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Always answers with a failed, empty result; no saved payment state is read.
     */
    override fun restore(result: ReplyHandler) {
       result.reply(
            PayResult.PayResultBuilder()
            .setChannel("")
            .setCode("")
            .setResult(false)
            .setMessage("")
            .build()
        )
    }

    // ==================== 支付可用性检查 ====================

    private fun isSwitchEnabled(extra: String): Boolean {
        // Only an explicit Boolean false disables switching: "" or {"canSwitch":"no"} gives true,
        // while {"canSwitch":false} gives false.
        if (extra.isEmpty()) return true
        val map = MoshiProvider.createMoshi().adapter(Map::class.java).fromJson(extra) as Map<*, *>?
        return map?.get("canSwitch") as? Boolean ?: true
    }

    /** 支付后验证订单状态（最多轮询 30 秒） */
    private suspend fun checkOrderStatus(): Boolean {
        // Any earlier loading dialog is cancelled first so only one stays tracked; activity() must
        // be non-null or the !! throws before polling starts.
        loadingDialog?.cancel()
        val dialog = LoadingDialog(activity()!!)
        dialog.show()
        loadingDialog = dialog

        var isPaid = false
        try {
            // The whole poll is capped at 30 s; the timeout's exception is caught below, leaving
            // isPaid false.
            withTimeout(30_000L) {
                var count = 0
                while (true) {
                    // The wait grows every five polls: counts 0–4 wait 1 s, 5–9 wait 2 s, 10–14
                    // wait 3 s. The waits alone add up to 30 s after fifteen of them, so at most
                    // fourteen queries can finish.
                    delay((count / 5 + 1) * 1000L)
                    try {
                        val baseUrl = returnUrl.ifEmpty { buildGoodsUrl() }
                        val statusUrl = "$baseUrl/order/$orderNo/status"
                        val res = queryOrderStatus(statusUrl)
                        // A missing or non-Boolean "success" counts as unpaid, and the loop keeps
                        // polling.
                        isPaid = (res["success"] as? Boolean) ?: false
                    } catch (e: Exception) {
                        // Request and parse failures are swallowed so one bad response doesn't end
                        // the poll early.
                        Log2.error(e)
                    }
                    count++
                    if (isPaid) break
                }
            }
        } catch (e: Exception) {
            Log2.error(e)
        }
        loadingDialog?.dismiss()
        return isPaid
    }

    /**
     * 发送 GET 请求查询订单状态
     *
     * 使用 CallCancelHandler 桥接协程取消与 OkHttp 取消。
     */
    private suspend fun queryOrderStatus(statusUrl: String): Map<*, *> {
        // A timeout or cancel of the calling coroutine cancels the enqueued OkHttp call via
        // invokeOnCancellation.
        return suspendCancellableCoroutine { continuation ->
            val request = GetRequest(
                CallParams(
                    url = statusUrl,
                    params = mapOf<String, Any>(),
                    retryable = false,
                    encrypted = false,
                )
            )
            try {
                val call = request.execute()
                call.enqueue(RequestCallback(continuation, request))
                val handler = CallCancelHandler(call)
                continuation.invokeOnCancellation { handler.cancelCall(it) }
            } catch (e: Exception) {
                // Failures while building or enqueuing the call resume with MessageErrorException,
                // carrying an empty message when the cause has none.
                continuation.resumeWithException(MessageErrorException(e.message ?: ""))
            }
        }
    }

    /** 构建商品页 URL */
    private fun buildGoodsUrl(): String = "${NetworkConfig.baseHost}/goods"

    // ==================== 支付结果 ====================

    private fun showPayResult(success: Boolean, code: String = "", message: String = "") {
        // Without a LifecycleOwner host, nothing is launched and the stored reply gets no answer.
        val lifecycleOwner = (hostActivity() as? LifecycleOwner) ?: return
        lifecycleOwner.lifecycleScope.launchSafely {
            // 微信/支付宝支付需要二次验证订单状态
            if (success && channel in listOf(PayChannel.WeChat, PayChannel.AliPay)) {
                // A failed check replaces the success with a failure whose code is successCode.
                // The recursive call has success false, so it replies without polling again.
                if (!checkOrderStatus()) {
                    val msg = activity()?.getString(R.string.updatePayStatusError) ?: ""
                    showPayResult(success = false, code = successCode, message = msg)
                    return@launchSafely
                }
            }
            channel?.let {
                result?.let { reply ->
                    reply.reply(
                        PayResult.PayResultBuilder()
                            .setChannel(it.code)
                            .setCode(code)
                            .setResult(success)
                            .setMessage(message)
                            .build()
                    )
                    result = null
                    channel = null
                }
            }
        }
    }

    // ==================== PayHostApi 实现 ====================

    override fun isSupported(payChannel: String, extra: String, result: ReplyHandler) {
        // Example: WeChat with extra "" is supported even without WeChat installed, because an
        // empty extra allows switching.
        val isSupported = when (val channel = PayChannel.fromChannel(payChannel)) {
            // 微信支付：允许切换或已安装微信时可用
            PayChannel.WeChat ->
                isSwitchEnabled(extra) || WXManager.isWeChatInstalled()
            // 小程序支付：不可用
            PayChannel.WeChatMini -> false
            // 微信二维码和支付宝：始终可用
            PayChannel.WeChatQRCode -> true
            PayChannel.AliPay -> true
            // 未知渠道：不可用
            PayChannel.Unknown -> false
        }
        // The reply is immediate; no pay state is changed.
        result.reply(isSupported)
    }

    /**
     * 分发支付请求到具体实现
     */
    override fun payOrder(
        payChannel: String,
        orderNo: String,
        url: String,
        extra: String,
        result: ReplyHandler,
    ) {
        // 保存支付上下文，供 showPayResult 使用
        this.result = result
        // Any earlier pending request's fields are overwritten here.
        this.orderNo = orderNo
        this.returnUrl = url

        val channel = PayChannel.fromChannel(payChannel)
        this.channel = channel

        // 允许切换且微信未安装时，微信/小程序支付降级为二维码支付
        if ((channel == PayChannel.WeChat || channel == PayChannel.WeChatMini) &&
            isSwitchEnabled(extra) && !WXManager.isWeChatInstalled()) {
            // Only the stored channel changes; the local channel keeps the requested value.
            // Example: WeChatMini with switching allowed and no WeChat installed runs the QR code
            // flow.
            this.channel = PayChannel.WeChatQRCode
        }

        startPayFlow(orderNo, url)
    }

    // ==================== Activity 插件生命周期 ====================

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The super call runs first, so lifecycleOwner() below has a bound activity to read.
        super.onAttachedToActivity(binding)

        // 监听页面生命周期
        lifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
        // Registering here is what lets the two @Subscribe handlers receive events.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromActivity() {
        super.onDetachedFromActivity()
        EventBus.getDefault().unregister(this)
    }

    /** 支付结果事件处理 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayResultEvent) {
        // Example: code -2 becomes "1001", code 0 becomes "0", and a null code becomes "".
        val mappedCode = when (event.code) {
            null -> ""
            -2 -> cancelCode  // 微信取消码转换
            else -> event.code.toString()
        }
        showPayResult(event.success, mappedCode, event.message ?: "")
    }

    override fun payGoods(
        payChannel: String, goodsId: String, l: Long,
        url: String, extra: String, result: ReplyHandler
    ) {
        // All the work is in prepareOrderInfo.
        prepareOrderInfo(payChannel, goodsId, l, url, extra, result)
    }

    /** 二维码支付取消事件处理 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayCancelledEvent) {
        // Polling is stopped before the cancel result is sent, so no later poll answers the same
        // request.
        lifecycleObserver.stopPolling()
        showPayResult(false, cancelCode, "")
    }

    // ==================== 商品购买流程 ====================

    /** The server makes an order of the goods; that order is then paid as payOrder pays one. */
    fun prepareOrderInfo(
        payChannel: String, goodsId: String, l: Long,
        url: String, extra: String, result: ReplyHandler
    ) {
        // Order-creation failures reply directly with the raw payChannel, since payOrder has not
        // yet stored the reply or channel.
        val failed = { e: Throwable ->
            reportError(e)
            result.reply(PayResult.PayResultBuilder().setChannel(payChannel).setCode("").setResult(false)
                .setMessage(e.message ?: "").build())
        }
        // If no lifecycle owner is available, nothing runs and the reply never gets an answer.
        lifecycleOwner()?.lifecycleScope?.launchSafely(onError = failed) {
            val order = NetworkConfig.execute<Map<String, Any>>(PostRequest(CallParams(
                url.ifEmpty { buildGoodsUrl() } + "/order", mapOf("goodsId" to goodsId), true, false)))
            // The server's "orderNo" must be a String or the cast throws; the same url and extra
            // are passed on, so fallback and polling use them too.
            payOrder(payChannel, order["orderNo"] as String, url, extra, result)
        }
    }

    private fun startPayFlow(orderNo: String, url: String) {
        // channel is read through !!; payOrder always sets it just before this call.
        lifecycleOwner()?.lifecycleScope?.launchSafely(onError = ::reportError) {
            when (channel!!) {
                PayChannel.WeChat -> {
                    // This branch reports nothing itself; the outcome is handled by
                    // onEvent(PayResultEvent).
                    wxPay.payByWxPay(orderNo, url)
                }

                PayChannel.WeChatMini -> {
                    WXManager.launchMiniProgram(
                        miniProgramId,
                        "paySystem/orderInfo/index?orderNo=$orderNo"
                    )
                    // The user confirms the mini program payment by hand: "已支付" reports success,
                    // and "未支付" reports failure through onCancelAction.
                    ConfirmDialog(
                        hostActivity()!!,
                        "是否完成支付？", "已支付",
                        "未支付",
                        onCancelAction = { showPayResult(false, "", cancelCode) }
                    ) { showPayResult(true) }.show()
                }

                PayChannel.WeChatQRCode -> {
                    // The shared observer goes to the QR flow; a cancel comes back as
                    // PayCancelledEvent.
                    wxPay.showQrCodePay(hostActivity()!!, lifecycleOwner()!!,lifecycleObserver, orderNo, url)
                }

                // 支付宝支付
                PayChannel.AliPay -> {
                    hostActivity()?.let {
                        // The Alipay call runs inside the coroutine and its outcome is reported
                        // right here, not through EventBus.
                        val outcome = PayHelper(it).pay(orderNo, url)
                        // Status "6001" is reported with cancelCode. Any other status is passed
                        // through as the code, with success from isSuccess().
                        if (outcome.resultStatus == "6001") {
                            showPayResult(false, cancelCode, outcome.memo)
                        } else {
                            showPayResult(outcome.isSuccess(), outcome.resultStatus, outcome.memo)
                        }
                    }
                }

                PayChannel.Unknown -> {
                    // Fails with empty code and message; the reply's channel is the Unknown
                    // channel's code.
                    showPayResult(false)
                }
            }
        }
    }

    // ==================== 错误报告 ====================

    private fun reportError(it: Throwable) {
        // The message and stack trace go into one Error, so the report keeps both.
        CrashReporter.instance.report(
            Error("调起支付失败：" + it.message + "\n" + Log.getStackTraceString(it))
        )
    }

    /**
     * 协程取消桥接器
     *
     * 将 CancellableContinuation 的取消转发到 OkHttp 的 Call.cancel()。
     */
    private class CallCancelHandler(private val call: Call) {
        fun cancelCall(cause: Throwable?) {
            // The isCanceled check skips a call that is already cancelled.
            if (!call.isCanceled()) call.cancel()
        }
    }

    /**
     * OkHttp 异步回调处理器
     *
     * 解析订单状态响应并恢复协程。
     */
    private class RequestCallback(
        private val continuation: Continuation<Map<*, *>>,
        private val request: BaseRequest,
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            Log2.info("networklog onFailure")
            // Transport failures lose their IOException type and keep only its message.
            continuation.resumeWithException(MessageErrorException(e.message ?: ""))
        }

        override fun onResponse(call: Call, response: Response) {
            Log2.info("networklog onResponse code: ${response.code}")
            val errorChecker = ApiErrorChecker
            val requestExtra = request.extra
            Log2.info("networklog HandleResponseUtil handle code: ${response.code}")

            // Status 500 goes on to the parsing below so a JSON error body can be handled; any
            // other non-2xx fails with the HTTP reason phrase.
            if (!response.isSuccessful && response.code != 500) {
                continuation.resumeWithException(MessageErrorException(response.message))
                return
            }

            try {
                Log2.info("networklog handleResponse response code: ${response.code} body: ${response.body}")
                val requestUrl = response.request.url
                // The body can be read only once, so every later step uses responseStr.
                val responseStr = response.body?.string() ?: ""
                if (responseStr.isEmpty()) {
                    throw MessageErrorException("response 数据为空")
                }

                // On 500, an error-shaped JSON body is passed to ApiErrorChecker.handleError. Any
                // other 500 body becomes ServerException("服务器错误", 500).
                if (response.code == 500) {
                    if (JsonValidator.isJson(responseStr)) {
                        val errorData = JSONObject(responseStr)
                        if (errorChecker.hasError(errorData)) {
                            errorChecker.handleError(responseStr, requestExtra.retryable, requestUrl)
                        } else {
                            throw ServerException("服务器错误", 500)
                        }
                    } else {
                        throw ServerException("服务器错误", 500)
                    }
                } else {
                    if (JsonValidator.isJson(responseStr)) {
                        // Successful JSON responses are also passed to handleError, which may
                        // throw into the catch below.
                        errorChecker.handleError(responseStr, requestExtra.retryable, requestUrl)
                    }
                }

                // The encrypted path needs a valid signature over "data" and a decrypted
                // qzRequestId equal to this request's requestId. Either mismatch becomes the same
                // generic ServerException.
                val content = if (requestExtra.encrypted) {
                    val encryptedResponse = JSONObject(responseStr)
                    val sign = encryptedResponse.optString("sign")
                    val data = encryptedResponse.optString("data")
                    if (!SecurityUtil.verifySignature(data, sign)) {
                        throw ServerException("服务器错误", 500)
                    }
                    val decrypted = SecurityUtil.decryptString(data)
                    val decryptedJson = JSONObject(decrypted)
                    if (decryptedJson.optString("qzRequestId") != requestExtra.requestId) {
                        throw ServerException("服务器错误", 500)
                    }
                    val dataJson = decryptedJson.optString("data")
                    MoshiProvider.createMoshi().adapter(Map::class.java)
                        .fromJson(dataJson)
                        ?: throw PlainErrorException("moshi fromJson return null json: $dataJson")
                } else {
                    val json = JSONObject(responseStr)
                    // Example: {"data":{"success":true}} parses only the inner object, while
                    // {"success":true} has no "data" and so the whole body is parsed.
                    val dataJson = if (!json.isNull("data")) json.optString("data") else responseStr
                    MoshiProvider.createMoshi().adapter(Map::class.java)
                        .fromJson(dataJson)
                        ?: throw PlainErrorException("moshi fromJson return null content: $responseStr")
                }
                Log2.info("okhttp result :$content")
                // checkOrderStatus reads "success" from this map.
                continuation.resume(content)
            } catch (e: Exception) {
                NetworkConfig.log(e.stackTraceToString())
                // Every parse or check failure, including one thrown by handleError, resumes the
                // coroutine with that exception.
                continuation.resumeWithException(e)
            }
        }
    }
}
