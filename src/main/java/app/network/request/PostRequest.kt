/*
 * Builds a JSON POST call to the resolved URL. Encrypted requests serialize the whole parameter
 * map with Moshi, send the SecurityUtil-encrypted string as the body, and add the request id
 * header. Plain requests build a JSONObject, skipping null values and turning List values into
 * JSON arrays.
 */
package app.network.request

import app.util.MoshiProvider
import com.dorrerix.security.SecurityUtil
import network2.MessageErrorException
import network2.NetworkConfig
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class PostRequest(callParams: CallParams) : BaseRequest(callParams) {
    override fun createCall(): Call {
        if (NetworkConfig.baseHost.isEmpty()) {
            throw MessageErrorException("network 还没有初始化成功")
        }

        var json = if (extra.encrypted) {
            val moshi = MoshiProvider.createMoshi().adapter(Map::class.java)
            val bodyStr = moshi.toJson(params)
            SecurityUtil.encryptString(bodyStr)
        } else {
            val json = JSONObject()
            // Keys must be Strings; for example {"ids": [1, 2], "note": null} becomes
            // {"ids":[1,2]}.
            params.forEach { (t, u) ->
                val key = t as String
                val value = u ?: return@forEach
                // Values that are not Lists, including nested Maps, are passed to put unchanged.
                val jsonList = value as? List<Any>
                if (jsonList != null) {
                    val array = JSONArray()
                    jsonList.forEach {
                        array.put(it)
                    }
                    json.put(key, array)
                } else {
                    json.put(key, value)
                }
            }
            json.toString()
        }
        // The body is labeled application/json even when it holds the encrypted string.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), json)

        val requestBuilder = Request.Builder()
            .url(fullUrl)
            .post(body)

        if (extra.encrypted) {
            requestBuilder.header("qz-request-id", extra.requestId)
        }

        val request = requestBuilder.build()
        val call = client.newCall(request)

        return call
    }
}
