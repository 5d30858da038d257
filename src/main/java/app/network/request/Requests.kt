package app.network.request

import com.dorrerix.base.utils.MoshiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import network2.ApiErrorChecker
import network2.MessageErrorException
import network2.ServerException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resumeWithException

/**
 * GET this url (a path on the API host, or a full url) and read the reply's "data" as T.
 * Throws on a network failure, an error reply or a reply without data.
 */
suspend inline fun <reified T> String.getRequest(params: Map<*, *> = mapOf<Any, Any>()): T {
    val request = GetRequest(CallParams(this, params))
    val data = withContext(Dispatchers.IO) {
        val call = request.execute()
        val reply = try { call.execute() } catch (e: IOException) { throw MessageErrorException(e.message ?: "") }
        reply.use { response ->
            val text = response.body?.string() ?: ""
            if (text.isEmpty()) throw MessageErrorException("response 数据为空")
            ApiErrorChecker.handleError(text, request.extra.retryable, response.request.url)
            if (!response.isSuccessful) throw ServerException("服务器错误", response.code)
            JSONObject(text).optString("data")
        }
    }
    if (data.isEmpty()) throw MessageErrorException("response 数据为空")
    return MoshiUtil.fromJson<T>(data) ?: throw MessageErrorException("response 数据为空")
}

/**
 * Sends this request on OkHttp's queue and suspends until its reply is read: "data" as T (Any: the
 * reply is only checked). Throws on a network failure or an error reply.
 */
suspend inline fun <reified T> BaseRequest.enqueue(): T {
    val data = replyData()
    if (T::class == Any::class) return Any() as T
    if (data.isEmpty()) throw MessageErrorException("response 数据为空")
    return MoshiUtil.fromJson<T>(data) ?: throw MessageErrorException("response 数据为空")
}

@PublishedApi
internal suspend fun BaseRequest.replyData(): String = suspendCancellableCoroutine { continuation ->
    val call = execute()
    continuation.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            continuation.resumeWith(runCatching {
                response.use {
                    val text = it.body?.string() ?: ""
                    if (text.isNotEmpty()) ApiErrorChecker.handleError(text, extra.retryable, it.request.url)
                    if (!it.isSuccessful) throw ServerException("服务器错误", it.code)
                    if (text.isEmpty()) "" else JSONObject(text).optString("data")
                }
            })
        }

        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(MessageErrorException(e.message ?: ""))
        }
    })
}
