/*
 * Asks the server whether an "advanced" mode is on for the app's configured channel, keeps the
 * answer in advancedEnabled, and offers channel checks that hold only when that flag is set.
 * fetchVersion builds an encrypted, non-retryable GET request and bridges OkHttp's callback-based
 * enqueue into a suspending call through suspendCancellableCoroutine. VersionCallback turns the
 * HTTP response into a CheckVersion or an exception. On the encrypted path it runs error checks,
 * verifies the signature, decrypts, matches the request id and decodes with Moshi. CancelCallback
 * ties coroutine cancellation to the HTTP call, and isChannel and its wrappers read the shared
 * flag that fetchVersion writes.
 */
package app.market

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dorrerix.sdk.common.utils.CheckVersion
import com.dorrerix.security.SecurityUtil
import app.config.AppConfig
import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.GetRequest
import app.util.MoshiProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger as Log
import network2.ApiErrorChecker
import network2.ErrorFormatter
import network2.JsonValidator
import network2.MessageErrorException
import network2.NetworkConfig
import network2.PlainErrorException
import network2.ServerException
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.typeOf

object StoreReviewChecker {
    /**
     * Starts false, and this object writes it only in fetchVersion, after a response has fully
     * decoded, so a failed fetch keeps whatever value was there before.
     */
    @JvmField
    var advancedEnabled: Boolean = false

    suspend fun fetchVersion() {
        try {
            val callParams = CallParams(
                url = AppConfig.getBaseUrl() + "/app/version/advanced",
                params = mapOf("channel" to AppConfig.getChannel()),
                encrypted = true,
                retryable = false
            )
            val request: BaseRequest = GetRequest(callParams)
            // Suspends until VersionCallback resumes with a decoded CheckVersion or an exception.
            // Any exception reaches the outer catch, which skips the assignment.
            advancedEnabled = suspendCancellableCoroutine<CheckVersion> { cont ->
                try {
                    val call = request.execute()
                    // The call is enqueued first, and its handle is then registered so that
                    // cancelling the coroutine also cancels the in-flight HTTP call.
                    call.enqueue(VersionCallback(cont, request))
                    cont.invokeOnCancellation(CancelCallback(call))
                } catch (e: Exception) {
                    // If building or enqueuing the call throws synchronously, the coroutine still
                    // resumes once, with the message or an empty string.
                    cont.resumeWithException(MessageErrorException(e.message ?: ""))
                }
            }.apply {
                // apply logs the decoded object and passes it on unchanged, so .advanced is read
                // from the same instance.
                Log.d("StoreReviewUtil $this")
            }.advanced
        } catch (e: Exception) {
            // a failed check keeps the previous state
        }
    }

    private class VersionCallback(
        private val continuation: CancellableContinuation<CheckVersion>,
        private val request: BaseRequest
    ) : okhttp3.Callback {
        @OptIn(ExperimentalStdlibApi::class)
        override fun onResponse(call: okhttp3.Call, response: Response) {
            Log.d("networklog onResponse code: ${response.code}")
            val checker = ApiErrorChecker
            val extra = request.extra
            Log.d("networklog HandleResponseUtil handle code: ${response.code}")
            // Only 2xx codes and 500 are parsed, since a 500 body may still carry a structured
            // error. Any other code resumes with a MessageErrorException built from the HTTP
            // status message.
            if (response.isSuccessful || response.code == 500) {
                try {
                    Log.d("networklog handleResponse response code: ${response.code} body: ${response.body}")
                    val url = response.request.url
                    // The body can be read only once, so it is kept as text. A missing body
                    // becomes an empty string, which is rejected below unless the target type is
                    // Any itself.
                    val text = response.body?.string() ?: ""
                    val result = if (CheckVersion::class == Any::class && text.isEmpty()) {
                        Any() as CheckVersion
                    } else {
                        if (text.isEmpty()) {
                            throw MessageErrorException("response 数据为空")
                        }
                        // On a 500, a JSON body containing an error goes to handleError. Any other
                        // 500 body becomes ServerException(500). If handleError returns without
                        // throwing, parsing continues as for a success.
                        if (response.code == 500) {
                            if (JsonValidator.isJson(text) && checker.hasError(JSONObject(text))) {
                                val shouldRetry = extra.retryable
                                checker.handleError(text, shouldRetry, url)
                            } else {
                                throw ServerException("服务器错误", 500)
                            }
                        } else if (JsonValidator.isJson(text)) {
                            // 2xx JSON bodies are also passed through the error checker, with the
                            // request's retryable flag; fetchVersion sets retryable = false.
                            val shouldRetry = extra.retryable
                            checker.handleError(text, shouldRetry, url)
                        }
                        val isEncrypted = extra.encrypted
                        // fetchVersion passes encrypted = true. The envelope is expected as
                        // {"sign": ..., "data": ...}, and optString yields "" for a missing key,
                        // so a missing field fails verification instead of throwing here.
                        val parsed = if (isEncrypted) {
                            val json = JSONObject(text)
                            val signature = json.optString("sign")
                            val encryptedBody = json.optString("data")
                            // The signature is checked over the still-encrypted data before any
                            // decryption. If it fails, the result is ServerException(500).
                            if (SecurityUtil.verifySignature(encryptedBody, signature)) {
                                val content = SecurityUtil.decryptString(encryptedBody)
                                val contentJson = JSONObject(content)
                                val qzRequestId = contentJson.optString("qzRequestId")
                                // The decrypted payload must echo the id of the request that was
                                // sent. A mismatch is reported like a server error, so a response
                                // cannot be accepted for a different request.
                                if (qzRequestId == extra.requestId) {
                                    val data = contentJson.optString("data")
                                    // For a List target, the element type is read from the first
                                    // type argument and loaded by its qualified name, with String
                                    // special-cased. It is then wrapped in a List parameterized
                                    // type for Moshi. Other targets use an adapter for the class
                                    // directly.
                                    val decoded = if (CheckVersion::class == List::class) {
                                        val elementType = typeOf<CheckVersion>().arguments.first().type
                                        if (elementType == null) {
                                            null
                                        } else {
                                            val javaType = if (elementType.toString() != String::class.qualifiedName) {
                                                Class.forName(elementType.toString())
                                            } else {
                                                String::class.java
                                            }
                                            val moshi: Moshi = MoshiProvider.createMoshi()
                                            moshi.adapter<CheckVersion>(
                                                Types.newParameterizedType(
                                                    List::class.java,
                                                    javaType
                                                )
                                            )
                                                .fromJson(data)
                                        }
                                    } else {
                                        val moshi: Moshi = MoshiProvider.createMoshi()
                                        moshi.adapter(CheckVersion::class.java)
                                            .fromJson(data)
                                    }
                                    // Moshi returns null when the JSON is literally null, and that
                                    // case becomes a PlainErrorException that quotes the data.
                                    decoded ?: throw PlainErrorException("moshi fromJson return null json: $data")
                                } else {
                                    throw ServerException("服务器错误", 500)
                                }
                            } else {
                                throw ServerException("服务器错误", 500)
                            }
                        } else {
                            if (CheckVersion::class == Any::class) {
                                Any() as CheckVersion
                            } else {
                                if (CheckVersion::class == List::class) {
                                    // On the plaintext List path, an empty body or "{}" becomes
                                    // "[]" so it decodes to an empty list. A JSON body supplies
                                    // its "data" field, and non-JSON text is decoded as it is.
                                    val jsonStr = if (text.isNotEmpty() && text != "{}") {
                                        if (JsonValidator.isJson(text)) {
                                            JSONObject(text).optString("data")
                                        } else {
                                            text
                                        }
                                    } else {
                                        "[]"
                                    }
                                    val elementType = typeOf<CheckVersion>().arguments.first().type
                                        ?: throw PlainErrorException("typeOf return null")
                                    val javaType = if (elementType.toString() != String::class.qualifiedName) {
                                        Class.forName(elementType.toString())
                                    } else {
                                        String::class.java
                                    }
                                    val moshi: Moshi = MoshiProvider.createMoshi()
                                    moshi.adapter<CheckVersion>(
                                        Types.newParameterizedType(
                                            List::class.java,
                                            javaType
                                        )
                                    )
                                        .fromJson(jsonStr) ?: throw PlainErrorException("moshi fromJson return null json: $jsonStr")
                                } else {
                                    val jsonAdapter = MoshiProvider.createMoshi().adapter<CheckVersion>(CheckVersion::class.java)
                                    val json = JSONObject(text)
                                    // isNull is true for both a missing key and a JSON null. So
                                    // {"data":{"advanced":true}} decodes only the inner object,
                                    // while a body without "data" is decoded whole.
                                    val jsonStr = if (!json.isNull("data")) {
                                        json.optString("data")
                                    } else {
                                        text
                                    }
                                    // When the target is String, the extracted text is returned as
                                    // it is, without Moshi.
                                    if (CheckVersion::class.java == String::class.java) {
                                        jsonStr as CheckVersion
                                    } else {
                                        jsonAdapter.fromJson(jsonStr)
                                            ?: throw PlainErrorException("moshi fromJson return null content: $text")
                                    }
                                }
                            }
                        }
                        Log.d("okhttp result :$parsed")
                        parsed
                    }
                    // Every path through the try resumes exactly once, either here with the value
                    // or in the catch with the formatted and logged exception.
                    continuation.resume(result)
                } catch (e: Exception) {
                    NetworkConfig.log(ErrorFormatter.format(e))
                    continuation.resumeWithException(e)
                }
            } else {
                continuation.resumeWithException(MessageErrorException(response.message))
            }
        }

        override fun onFailure(call: okhttp3.Call, e: IOException) {
            Log.d("networklog onFailure")
            // Transport failures such as timeouts or refused connections arrive here and resume
            // the coroutine with their message wrapped in a MessageErrorException.
            continuation.resumeWithException(MessageErrorException(e.message ?: ""))
        }
    }

    /**
     * Implemented as a function type so it can be passed to invokeOnCancellation. The cancellation
     * cause is ignored.
     */
    private class CancelCallback(private val call: okhttp3.Call) : (Throwable?) -> Unit {
        private fun cancelCall(cause: Throwable?) {
            // Skips calls that are already cancelled.
            if (!call.isCanceled()) {
                call.cancel()
            }
        }

        override fun invoke(cause: Throwable?) {
            cancelCall(cause)
        }
    }

    /**
     * Each of these wrappers passes a fixed lowercase channel name to isChannel.
     */
    fun isOppo(): Boolean {
        return isChannel("oppo")
    }

    fun isHuawei(): Boolean {
        return isChannel("huawei")
    }

    fun isVivo(): Boolean {
        return isChannel("vivo")
    }

    fun isXiaomi(): Boolean {
        return isChannel("xiaomi")
    }

    fun isBubugao(): Boolean {
        return isChannel("bubugao")
    }

    fun isYingyongbao(): Boolean {
        return isChannel("yingyongbao")
    }

    /**
     * Uses exact, case-sensitive string equality with the configured channel and also requires
     * advancedEnabled. For example, with the channel "oppo" and the flag still false, isOppo
     * returns false.
     */
    fun isChannel(channel: String): Boolean {
        return channel == AppConfig.getChannel() && advancedEnabled
    }
}
