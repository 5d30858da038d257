/*
 * Drives a QR-code WeChat login. login first fetches a signed nonce, timestamp and signature from
 * the backend on an IO thread. It then starts the OpenSDK's diff-device OAuth, whose listener
 * passes the QR image and any errors to the registered QrcodeLoginCallback and posts a successful
 * auth code on EventBus. The callback, the scope and the running job are shared state; cancel
 * clears them and detaches the OAuth. login calls cancel first, so an earlier attempt's job is
 * cancelled before a new one starts. Call setCallBack before login, because QR images and errors
 * that arrive with no callback set are dropped.
 */
package wechat.login

import event.WechatCodeEvent as WechatLoginEvent
import app.network.request.CallParams
import app.network.request.GetRequest
import logging.Logger as Log2
import app.util.MoshiProvider
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.dorrerix.security.SecurityUtil
import com.dorrerix.wechat.WXManager
import com.dorrerix.wechat.entity.WXQRCodeEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import network2.ApiErrorChecker
import network2.JsonValidator
import network2.MessageErrorException
import network2.NetworkConfig
import network2.PlainErrorException
import network2.ServerException
import network2.ErrorFormatter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.IOException

class WechatLoginManager {
    private var callback: QrcodeLoginCallback? = null

    private var scope: CoroutineScope? = null
    private var job: Job? = null

    fun login() {
        cancel();
        // wx login
        val api = DiffDevOAuthFactory.getDiffDevOAuth()
        // Each attempt gets a fresh Main-dispatcher scope, so the auth call after the fetch runs
        // on the main thread.
        scope = CoroutineScope(Dispatchers.Main)
        job = scope!!.launch {
            val entity = try {
                withContext(Dispatchers.IO) {
                    fetchQrcodeSignature()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancel() during the fetch ends the coroutine
                // quietly instead of being reported as a login failure.
                throw e
            } catch (e: Exception) {
                Log2.log("fetchQrcodeSignature failed: " + e.message)
                callback?.onError("登陆失败, 请刷新重试")
                return@launch
            }
            // When getDiffDevOAuth returns null, this safe call skips the auth, so no QR code is
            // requested and no callback fires.
            api?.auth(
                WXManager.appId, "snsapi_userinfo",
                entity.nonceStr, entity.timestamp, entity.signature,
                WechatAuthListener()
            )
        }
    }

    fun setCallBack(callBack: QrcodeLoginCallback) {
        callback = callBack
    }

    fun cancel() {
        // stop login wechat
        scope = null
        // Cancelling the job also cancels the in-flight HTTP call, through the
        // invokeOnCancellation hook in fetchQrcodeSignature.
        job?.cancel()
        job = null
        // Detach runs on every cancel, including the one at the start of login when nothing may be
        // attached yet.
        DiffDevOAuthFactory.getDiffDevOAuth().detach()
    }


    private suspend fun fetchQrcodeSignature(): WXQRCodeEntity {
        // 请求数据
        val request = GetRequest(CallParams("/login/wx/qrcode/signature", emptyMap<String, Any>(), true, false))
        // Bridges OkHttp's callback API into a suspend call. Every path ends in a single resume,
        // either with the decoded entity or with an exception that login turns into an error
        // message.
        return suspendCancellableCoroutine { cont ->
            try {
                val call = request.execute()

                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Log2.log("networklog onFailure")
                        cont.resumeWithException(MessageErrorException(e.message ?: ""))
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        Log2.log("networklog onResponse code: " + response.code)
                        val handler = ApiErrorChecker
                        val config = request.extra

                        // Handle API errors (like JSON error responses)
                        Log2.log("networklog HandleResponseUtil handle code: " + response.code)
                        // A 500 is let through because its body may hold a structured error. Any
                        // other non-2xx status fails with the HTTP status message.
                        if (!(response.isSuccessful || response.code == 500)) {
                            cont.resumeWithException(
                                MessageErrorException(
                                    response.message
                                )
                            )
                            return
                        }

                        try {
                            Log2.log("networklog handleResponse response code: " + response.code + " body: " + response.body)
                            val url = response.request.url
                            // string() consumes the body stream, so the body is read only here. An
                            // absent or empty body counts as a failure.
                            val responseBody: String = response.body?.string() ?: ""
                            if (responseBody.isEmpty()) {
                                throw MessageErrorException("response 数据为空")
                            }

                            // On a 500, a JSON body that hasError recognises goes to handleError;
                            // anything else becomes a ServerException with code 500. If
                            // handleError returns without throwing, decoding continues below.
                            if (response.code == 500) {
                                if (JsonValidator.isJson(responseBody) && handler.hasError(
                                        JSONObject(responseBody)
                                    )
                                ) {
                                    handler.handleError(
                                        responseBody,
                                        config.retryable,
                                        url
                                    )
                                } else {
                                    throw ServerException("服务器错误", 500)
                                }
                            } else if (JsonValidator.isJson(responseBody)) {
                                handler.handleError(responseBody, config.retryable, url)
                            }

                            // An encrypted reply carries sign and data. The signature is checked
                            // before decryption, and the decrypted JSON must echo this request's
                            // requestId in qzRequestId; otherwise a ServerException is thrown.
                            val result = if (config.encrypted) {
                                val secureJson = JSONObject(responseBody)
                                val sign = secureJson.optString("sign")
                                val data = secureJson.optString("data")
                                if (!SecurityUtil.verifySignature(data, sign)) {
                                    throw ServerException("服务器错误", 500)
                                }
                                val decrypted = SecurityUtil.decryptString(data)
                                val decryptedJson = JSONObject(decrypted)
                                if (decryptedJson.optString("qzRequestId") != config.requestId) {
                                    throw ServerException("服务器错误", 500)
                                }
                                // The entity sits under data inside the decrypted JSON. A null
                                // result from Moshi becomes a PlainErrorException.
                                val dataJson = decryptedJson.optString("data")
                                MoshiProvider.createMoshi()
                                    .adapter(WXQRCodeEntity::class.java).fromJson(dataJson)
                                    ?: throw PlainErrorException("moshi fromJson return null json: $dataJson")
                            } else {
                                val adapter = MoshiProvider.createMoshi()
                                    .adapter(WXQRCodeEntity::class.java)
                                val responseJson = JSONObject(responseBody)
                                // A plain reply is unwrapped from a non-null data field; otherwise
                                // the whole body is parsed as the entity. For example,
                                // {"data":{...}} decodes only the inner object.
                                val dataJson =
                                    if (!responseJson.isNull("data")) responseJson.optString(
                                        "data"
                                    ) else responseBody
                                adapter.fromJson(dataJson)
                                    ?: throw PlainErrorException("moshi fromJson return null content: $responseBody")
                            }

                            // Success - resume the coroutine with the decoded result
                            Log2.log("okhttp result :" + result)
                            cont.resume(result)

                        } catch (e: kotlin.Exception) {
                            // Any failure from parsing, verification or handleError is logged and
                            // then resumed as the exception, so login's catch reports it.
                            NetworkConfig.log(ErrorFormatter.format(e))
                            cont.resumeWithException(e)
                        }
                    }
                });

                // 在协程被取消时，取消 OkHttp 请求
                cont.invokeOnCancellation { throwable: kotlin.Throwable? -> if (!call.isCanceled()) call.cancel() }

            } catch (e: kotlin.Exception) {
                // Covers failures before the callback is registered, such as building the call.
                // They surface as a MessageErrorException carrying the message, or empty text if
                // there is none.
                cont.resumeWithException(MessageErrorException(e.message ?: ""))
            }
        }
    }

    /**
     * This is an inner class, so it reads the manager's current callback at each event rather than
     * one captured at login.
     */
    private inner class WechatAuthListener : OAuthListener {
        //微信登录回调
        override fun onAuthFinish(errCode: OAuthErrCode?, authCode: String?) {
            Log2.tag("OAuthListener").log("onAuthFinish,OAuthErrCode->$errCode ,authCode->$authCode")
            var result = authCode;
            when (errCode) {
                // Only an OK code with a non-null authCode counts as success: the code is posted
                // as a WechatLoginEvent and the method returns early. An OK code without an
                // authCode falls through to the error path.
                OAuthErrCode.WechatAuth_Err_OK -> if (result != null) {
                    EventBus.getDefault().post(WechatLoginEvent(result))
                    Log2.tag("OAuthListener").log("登录成功,code=$result")
                    return;
                } else {
                    result = "登录成功,code=$result"
                }

                OAuthErrCode.WechatAuth_Err_NetworkErr -> {
                    result = "登录失败,网络错误"
                    callback?.onError("登录失败,网络错误");
                }

                OAuthErrCode.WechatAuth_Err_Timeout -> {
                    result = "登录失败，超时错误"
                    callback?.onError("登录失败，超时错误");
                }

                OAuthErrCode.WechatAuth_Err_NormalErr -> result = "登录失败,一般错误"
                OAuthErrCode.WechatAuth_Err_JsonDecodeErr -> result = "json解码失败"
                OAuthErrCode.WechatAuth_Err_Cancel -> result = "用户取消"
                else -> result = ""
            }
            // Every non-success outcome reaches this point. result only feeds the log, while the
            // user sees the generic retry message.
            Log2.tag("OAuthListener").log(result);
            callback?.onError("登陆失败, 请刷新重试");
        }

        //微信二维码获取回调方法
        override fun onAuthGotQrcode(url: String?, imgBuf: ByteArray?) {
            Log2.tag("OAuthListener").log("imgBuf  ->  $imgBuf")
            Log2.log("dev log wechatGetCodeByQR ===5  " + (imgBuf == null))
            // A null image buffer is reported as a QR-fetch failure instead of a QR code.
            imgBuf?.let {
                callback?.onQrcode(it)
            } ?: callback?.onError("获取二维码失败, 请刷新重试");

        }

        /**
         * A scan is only logged; no callback is told about it.
         */
        override fun onQrcodeScanned() {
            Log2.tag("OAuthListener").log("onQrcodeScanned");
        }
    }
}
