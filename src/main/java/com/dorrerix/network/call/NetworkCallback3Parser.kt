/*
 * Converts a response body into an untyped value and resumes the suspended caller with it. The
 * "data" field is unwrapped when it is present and non-null, Moshi decodes the resulting JSON
 * text, and any exception ends in a ParseDataException on the continuation.
 */
package com.dorrerix.network.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dorrerix.network.ParseDataException
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import timber.log.Timber
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NetworkCallback3Parser<T>(private val continuation: CancellableContinuation<Any?>) :
    (String) -> Unit {
    private val cls: Type = Any::class.java

    @Suppress("IMPLICIT_CAST_TO_ANY", "IMPLICIT_CAST_TO_ANY", "IMPLICIT_CAST_TO_ANY")
    override fun invoke(it: String) {
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<T> = moshi.adapter(cls)
            var json = it
            val jb = JSONObject(it)
            // A missing or null "data" key falls back to decoding the whole body. A string payload
            // is quoted again so the text is a valid JSON string literal for Moshi.
            json = if (!jb.isNull("data")) {
                jb.get("data").let { d -> if (d is String) JSONObject.quote(d) else d.toString() }
            } else {
                it
            }
            val t: Any = if (cls == String::class.java) {
                json
            } else {
                Timber.d("parseData,json:$json")
                // With cls as Any, numbers decode as Double: {"data":{"id":7}} yields a map with
                // id=7.0.
                val mT: T? = adapter.fromJson(json)
                Timber.d("parseData,t:$mT")
                if (mT == null) {
                    // This is caught by the handler below and rewrapped under the parseData2
                    // message.
                    throw ParseDataException("解析网络数据错误 parseData1 content: $it")
                }
                mT
            }
            // Resuming inside the try means an exception raised by resume itself would also be
            // caught and reported as a parse error.
            continuation.resume(t)
        } catch (e: Exception) {
            Timber.d("parseData,error")
            continuation.resumeWithException(ParseDataException("解析网络数据错误 parseData2: ${e.message ?: ""} content: $it"))
        }
    }
}
