/*
 * Turns OkHttp's callback-based enqueue into suspend functions. Each of none, one and list gets a
 * Call from createCall, enqueues it, and suspends until a callback resumes the coroutine. An
 * IOException in onFailure resumes with a NetworkException. A response goes through
 * DealWithResponseUtil.dealWithResponse with the showToast flag, whose callback string is returned
 * as is (none), decoded by parseData1 (one) or decoded by parseList1 (list).
 */
package com.dorrerix.network.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dorrerix.network.DealWithResponseUtil
import com.dorrerix.network.Network
import com.dorrerix.network.NetworkException
import com.dorrerix.network.ParseDataException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class NetworkCall(private val url: String, val params: Map<String, Any?>) {
    /**
     * 只有操作 不需要解析返回数据使用这个方法
     * @param showToast 出错是否自动显示 默认显示
     */
    suspend fun none(showToast: Boolean = true): Any {
        return suspendCancellableCoroutine<Any> { continuation ->
            val call = createCall()
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(NetworkException(e.message ?: ""))
                }

                override fun onResponse(call: Call, response: Response) {
                    DealWithResponseUtil.dealWithResponse(response, continuation,showToast = showToast) {
                        // Resumes with the handler's string unparsed, so the declared Any result
                        // is that string.
                        continuation.resume(it)
                    }
                }
            })
            // Registered so that a coroutine cancelled while the request is in flight also cancels
            // the OkHttp call.
            continuation.invokeOnCancellation { call.cancel() }
        }
    }

    /**
     * 解析单个对象使用这个方法
     * @param showToast 出错是否自动显示 默认显示
     */
    suspend inline fun <reified T> one(showToast: Boolean = true): T {
        // Inline with a reified T so that parseData1 can read T's class for the Moshi adapter and
        // for its String and Any checks.
        return suspendCancellableCoroutine<T> { continuation ->
            val call = createCall()
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(NetworkException(e.message ?: ""))
                }

                override fun onResponse(call: Call, response: Response) {
                    DealWithResponseUtil.dealWithResponse(response, continuation,showToast = showToast) {
                        parseData1<T>(it, continuation)
                    }
                }
            })
            continuation.invokeOnCancellation { call.cancel() }
        }
    }

    /**
     * 解析对象数组使用这个方法
     * @param showToast 出错是否自动显示 默认显示
     */
    suspend inline fun <reified T> list(showToast: Boolean = true): List<T> {
        return suspendCancellableCoroutine<List<T>> { continuation ->
            val call = createCall()
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(NetworkException(e.message ?: ""))
                }

                override fun onResponse(call: Call, response: Response) {
                    DealWithResponseUtil.dealWithResponse(response, continuation,showToast = showToast) {
                        parseList1<T>(it, continuation)
                    }
                }
            })
            continuation.invokeOnCancellation { call.cancel() }
        }
    }


    /**
     * Called once per none, one or list call, so it must return a new Call each time, ready for
     * that method to enqueue.
     */
    abstract fun createCall(): Call

    fun getRealUrl():String{
        // A url containing "http" is returned unchanged. Otherwise exactly one slash joins it to
        // Network.url: "user/info" and "/user/info" both give Network.url + "/user/info". first()
        // throws on an empty url.
        return if (url.contains("http")){//绝对路径
            url
        }else{
            if(url.first()=='/'){
                Network.url + url
            }else{
                Network.url + "/" + url
            }
        }
    }
}

/**
 * 解析 data 字段中的对象数组
 */
inline fun<reified T> parseList1(content: String, continuation: CancellableContinuation<List<T>>) {
    try {
        val moshi = Moshi.Builder().build()
        // Builds List<T> as a single Type, so Moshi gives a list adapter with T as the element
        // type.
        val adapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, T::class.java))
        val json = JSONObject(content)
        val json1: String
        // A non-null "data" gives its text, so {"data":[{"id":1}]} yields [{"id":1}]. Otherwise
        // the whole body is decoded, and a body that is not a JSON object fails into the catch.
        json1 = if(!json.isNull("data"))
            json.optString("data")
        else
            content
        val list: List<T>? = adapter.fromJson(json1)
        // A null result throws inside the try, so the catch rewraps it and the caller gets a
        // parseData2 ParseDataException.
        continuation.resume(list ?: throw ParseDataException("解析网络数据错误 parseData1 content: $content"))
    } catch (e: Exception) {
        continuation.resumeWithException(ParseDataException("解析网络数据错误 parseData2: " + (e.message ?: "") + " content: $content"))
    }
}
