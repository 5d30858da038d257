/*
 * Decodes one value from a response for a coroutine. NetworkCallCallback1 resumes its continuation
 * with a NetworkException on failure, or passes the response through DealWithResponseUtil into
 * parseData1 with T as Any. parseData1 takes the "data" field or the whole body, returns it
 * directly when T is String, and otherwise decodes it with a Moshi adapter for T's class; any
 * error becomes a ParseDataException.
 */
package com.dorrerix.network.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dorrerix.network.DealWithResponseUtil
import com.dorrerix.network.NetworkException
import com.dorrerix.network.ParseDataException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NetworkCallCallback1(private val continuation: CancellableContinuation<Any?>, private val networkCall: NetworkCall, private val showToast: Boolean): Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation,showToast = showToast) {
            parseData1<Any>(it, continuation)
        }
    }
}

inline fun<reified T> parseData1(content: String, continuation: CancellableContinuation<T>) {
    try {
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<T> = moshi.adapter(T::class.java)
        val json = JSONObject(content)
        val json1: String
        // A missing or null "data" key falls back to parsing the whole body. toString turns an
        // object or array into its JSON text; a plain string is quoted when T is Any.
        json1 = if(!json.isNull("data"))
            // With T as Any, {"data":"ok"} becomes "\"ok\"", which Moshi reads back as the string
            // ok.
            json.get("data").let { if (it is String && T::class.java == Any::class.java) JSONObject.quote(it) else it.toString() }
        else
            content
        // For T String, Moshi is skipped, so {"data":{"a":1}} yields the text {"a":1}.
        if(T::class.java == String::class.java){
            continuation.resume(json1 as T)
            return
        }
        Timber.d("parseData,json:" + json1)
        val t: T? = adapter.fromJson(json1)
        Timber.d("parseData,t:$t")
        // A null from the adapter throws inside the try, and the catch rewraps it as a parseData2
        // ParseDataException.
        continuation.resume(t ?: throw ParseDataException("解析网络数据错误 parseData1 content: $content"))
    } catch (e: Exception) {
        Timber.d("parseData,error")
        continuation.resumeWithException(ParseDataException("解析网络数据错误 parseData2: " + (e.message ?: "") + " content: $content"))
    }
}
