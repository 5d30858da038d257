/*
 * Sends params as a JSON object in the body of a POST to getRealUrl(). It returns the call built
 * on the shared Network.client without running it.
 */
package com.dorrerix.network.call

import com.dorrerix.network.Network
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 以JSON为请求体的POST请求
 */
class PostNetworkCall(url: String, params: Map<String, Any?> = emptyMap()) :
    NetworkCall(url, params) {

    override fun createCall(): Call {
        val json = JSONObject()
        // Null values are dropped, so the key is absent rather than JSON null. A List becomes a
        // JSONArray of its elements in order, and anything else is put as is: mapOf("ids" to
        // listOf(1, 2), "q" to null) gives {"ids":[1,2]}.
        params.forEach { (key, value) ->
            value?.let {
                when (it) {
                    is List<*> -> {
                        val jsonArray = JSONArray()
                        it.forEach { v -> jsonArray.put(v) }
                        json.put(key, jsonArray)
                    }

                    else -> json.put(key, it)
                }
            }
        }
        // The body is the compact text of that object, typed application/json; an empty params map
        // sends {}.
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
        val request = Request.Builder().url(getRealUrl())
            .post(requestBody)
            .build()
        return Network.client.newCall(request)
    }

}
