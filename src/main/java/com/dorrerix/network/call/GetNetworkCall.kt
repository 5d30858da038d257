package com.dorrerix.network.call

import com.dorrerix.network.Network
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * 参数放在查询串里的GET请求
 */
class GetNetworkCall(url: String, params: Map<String, Any?> = emptyMap()) :
    NetworkCall(url, params) {

    /**
     * Each non-null param becomes a query parameter via its string form; null values are skipped.
     */
    override fun createCall(): Call {
        val urlBuilder = getRealUrl().toHttpUrl().newBuilder()
        params.forEach { (key, value) ->
            value?.let { urlBuilder.addQueryParameter(key, "${it}") }
        }
        val request = Request.Builder().url(urlBuilder.build())
            .get()
            .build()
        return Network.client.newCall(request)
    }

}
