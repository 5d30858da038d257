/*
 * execute enqueues the request's call and suspends. The callback hands the reply to
 * handleResponse, which resumes the coroutine once, either with the parsed value or with an
 * exception. The request's RequestExtra decides whether the body is decrypted, what
 * ApiErrorChecker is told about retrying and which request id the reply must echo. Both functions
 * are inline with a reified T so that the Moshi adapter can be built for T's class.
 */
package network2

import app.network.request.BaseRequest
import app.network.request.RequestExtra
import app.util.MoshiProvider
import com.dorrerix.security.SecurityUtil
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Reads a reply of the app's API into T and resumes the caller with it, or with the error: a
 * non-2xx other than 500 fails with the HTTP message, an API error in the body goes through
 * ApiErrorChecker, an encrypted reply must carry a valid signature and this request's id.
 */
object HandleResponseUtil {

    inline fun <reified T> handleResponse(
        response: Response,
        continuation: CancellableContinuation<T>,
        extra: RequestExtra
    ) {
        // A 500 is let through so that an API error in its body is reported first. A 404 ends here
        // with the HTTP message, and closing the response releases the unread body.
        if (!response.isSuccessful && response.code != 500) {
            response.close()
            continuation.resumeWithException(MessageErrorException(response.message))
            return
        }
        try {
            val body = response.body?.string() ?: ""
            if (body.isEmpty()) throw MessageErrorException("response 数据为空")
            // A non-JSON body skips this check but then fails in the JSONObject parsing below, and
            // that exception reaches the caller.
            if (JsonValidator.isJson(body)) {
                ApiErrorChecker.handleError(body, extra.retryable, response.request.url)
            }
            if (response.code == 500) throw ServerException("服务器错误", 500)
            val dataJson = if (extra.encrypted) {
                val encrypted = JSONObject(body)
                val data = encrypted.optString("data")
                if (!SecurityUtil.verifySignature(data, encrypted.optString("sign"))) {
                    throw ServerException("服务器错误", 500)
                }
                val decrypted = JSONObject(SecurityUtil.decryptString(data))
                // The decrypted payload must echo this request's id, so a reply meant for another
                // request is refused.
                if (decrypted.optString("qzRequestId") != extra.requestId) {
                    throw ServerException("服务器错误", 500)
                }
                decrypted.optString("data")
            } else {
                val json = JSONObject(body)
                // isNull is true when data is absent or null, and then the whole body is parsed as
                // T. For example, {"data":{"id":1}} yields {"id":1}.
                if (!json.isNull("data")) json.optString("data") else body
            }
            val content = MoshiProvider.createMoshi().adapter(T::class.java).fromJson(dataJson)
                ?: throw PlainErrorException("moshi fromJson return null json: $dataJson")
            continuation.resume(content)
        } catch (e: Exception) {
            NetworkConfig.log(e.stackTraceToString())
            continuation.resumeWithException(e)
        }
    }
}

/** Sends the request and suspends until its reply is read into T (see HandleResponseUtil). */
suspend inline fun <reified T> NetworkConfig.execute(request: BaseRequest): T =
    suspendCancellableCoroutine { continuation ->
        try {
            val call = request.execute()
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    HandleResponseUtil.handleResponse(response, continuation, request.extra)
                }

                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(DetailErrorException(e.message ?: ""))
                }
            })
            // Cancelling the coroutine cancels the call. The already-cancelled continuation
            // ignores the failure that OkHttp then reports.
            continuation.invokeOnCancellation { if (!call.isCanceled()) call.cancel() }
        } catch (e: Exception) {
            continuation.resumeWithException(DetailErrorException(e.message ?: ""))
        }
    }
