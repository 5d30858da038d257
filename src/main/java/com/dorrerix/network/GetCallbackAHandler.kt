/*
 * Parses a response body for a waiting coroutine. The body must be a JSON object. Its data field
 * is used when present and not null, otherwise the whole body is used, and Moshi reads that text
 * into maps, lists, strings, doubles or booleans. Any failure resumes the coroutine with a
 * ParseDataException.
 */
package com.dorrerix.network

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GetCallbackAHandler(
    private val continuation: CancellableContinuation<Any>
) : (String) -> Unit {
    override fun invoke(content: String) {
        try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(Any::class.java)
            val jsonObject = JSONObject(content)
            val dataStr =
                if (!jsonObject.isNull("data")) {
                    // A string data value is quoted so Moshi reads it as a JSON string. Other
                    // values keep their JSON text, so {"data":{"id":5}} gives a map whose id is
                    // 5.0.
                    jsonObject.get("data").let { if (it is String) JSONObject.quote(it) else it.toString() }
                } else {
                    content
                }
            // 目标类型为 String 时直接返回原始数据
            if (Any::class.java == String::class.java) {
                continuation.resume(dataStr)
            } else {
                Timber.d("parseData,json:$dataStr")
                val t: Any? = jsonAdapter.fromJson(dataStr)
                Timber.d("parseData,t:$t")
                if (t == null) {
                    throw ParseDataException("解析网络数据错误 parseData1 content: $content")
                }
                continuation.resume(t)
            }
        } catch (e: Exception) {
            Timber.d("parseData,error")
            continuation.resumeWithException(ParseDataException("解析网络数据错误 parseData2: ${e.message ?: ""} content: $content"))
        }
    }
}
