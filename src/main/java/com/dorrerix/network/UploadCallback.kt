/*
 * Turns an OkHttp upload response into a value for the waiting coroutine. A failure before any
 * response resumes the continuation with NetworkException. A response goes to
 * DealWithResponseUtil, whose content handler parses the JSON body with a Moshi adapter for Any
 * and resumes with the result. Any exception raised while parsing reaches the caller as a
 * ParseDataException that carries the raw content.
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

class UploadCallback(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        val networkException = NetworkException(e.message ?: "")
        continuation.resumeWithException(networkException)
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(
            response,
            continuation,
            showToast = showToast
        ) { content ->
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(Any::class.java)
                val json = JSONObject(content)
                // Use the "data" field when present, otherwise the whole body
                val json2 = if (!json.isNull("data")) json.get("data").let { if (it is String) JSONObject.quote(it) else it.toString() } else content
                if (Any::class.java == String::class.java) {
                    continuation.resumeWith(Result.success(json2))
                } else {
                    Timber.d("parseData,json:$json2")
                    json2.let {
                        val t = adapter.fromJson(it)
                        Timber.d("parseData,t:$t")
                        if (t == null)  {
                            // This throw is caught by the enclosing catch, so the caller receives
                            // a parseData2 exception whose message embeds this parseData1 text.
                            throw ParseDataException("解析网络数据错误 parseData1 content: $content")
                        }
                        continuation.resumeWith(Result.success(t))
                    }
                }
            } catch (e: Exception) {
                Timber.d("parseData,error")
                // A null exception message becomes empty text, and the raw body is appended so the
                // failing payload is visible.
                val message = e.message ?: ""
                val parseDataException =
                    ParseDataException("解析网络数据错误 parseData2: $message content: $content")
                continuation.resumeWithException(parseDataException)
            }
        }
    }
}
