/*
 * Builds a GET call on the configured client, appending each parameter to the resolved URL as a
 * query parameter.
 */
package app.network.request

import network2.MessageErrorException
import network2.NetworkConfig
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

class GetRequest(callParams: CallParams) : BaseRequest(callParams) {
    override fun createCall(): Call {
        if (NetworkConfig.baseHost.isEmpty()) {
            throw MessageErrorException("network 还没有初始化成功")
        }
        // A URL that OkHttp cannot parse throws MessageErrorException instead of yielding null.
        val urlBuilder = fullUrl.toHttpUrlOrNull()?.newBuilder() ?: throw MessageErrorException("url 错误")
        // Keys must be Strings or the cast throws; values go through toString, so a null value is
        // sent as "null".
        params.forEach {
            urlBuilder.addQueryParameter(it.key as String, it.value.toString())
        }

        val requestBuilder = Request.Builder()
            .url(urlBuilder.build())

        if (extra.encrypted) {
            requestBuilder.header("qz-request-id", extra.requestId)
        }

        val request = requestBuilder.build()
        val call = client.newCall(request)

        return call
    }
}
