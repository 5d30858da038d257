/*
 * Follows the same flow as UploadCallback in condensed form. Network failures resume with
 * NetworkException. Response content is reduced to its "data" field, or the whole body when that
 * is absent, then parsed with a Moshi adapter for Any and resumed as the result.
 */
package com.dorrerix.network

import com.dorrerix.network.call.NetworkCall
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resumeWithException

class UploadCallbackAlt(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast) { content ->
            try {
                val adapter = Moshi.Builder().build().adapter(Any::class.java)
                // A string data value is quoted so the adapter reads it as a JSON string, e.g. ok
                // becomes "ok", while objects and arrays pass their JSON text.
                val json = JSONObject(content).let { if (!it.isNull("data")) it.get("data").let { d -> if (d is String) JSONObject.quote(d) else d.toString() } else content }
                if (Any::class.java == String::class.java) continuation.resumeWith(Result.success(json))
                else { Timber.d("parseData,json:$json"); json.let { val t = adapter.fromJson(it); Timber.d("parseData,t:$t"); t?.let { res -> continuation.resumeWith(Result.success(res)) } ?: throw ParseDataException("解析网络数据错误 parseData1 content: $content") } }
            } catch (e: Exception) { Timber.d("parseData,error"); continuation.resumeWithException(ParseDataException("解析网络数据错误 parseData2: ${e.message ?: ""} content: $content")) }
        }
    }
}
