package network

import app.network.request.BaseRequest
import com.dorrerix.base.utils.MoshiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network2.ApiErrorChecker
import network2.MessageErrorException
import network2.ServerException
import org.json.JSONObject

/**
 * Sends this request and reads the reply's "data" as T, as getRequest does for GET.
 * Throws on a network failure, an error reply or a reply without data.
 */
suspend inline fun <reified T> BaseRequest.awaitResponse(): T {
    val request = this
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
