package app.network.request

import com.dorrerix.base.utils.MoshiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network2.ApiErrorChecker
import network2.MessageErrorException
import network2.ServerException
import org.json.JSONObject

/**
 * GET this url (a path on the API host, or a full url) and read the reply's "data" as T.
 * Throws on a network failure, an error reply or a reply without data.
 */
suspend inline fun <reified T> String.getRequest(params: Map<*, *> = mapOf<Any, Any>()): T {
    val request = GetRequest(CallParams(this, params))
    val data = withContext(Dispatchers.IO) {
        request.execute().execute().use { response ->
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
