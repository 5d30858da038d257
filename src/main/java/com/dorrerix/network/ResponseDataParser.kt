/*
 * Turns a response body string into a Moshi-decoded value and resumes the waiting coroutine with
 * it, or resumes the coroutine with a ParseDataException when decoding fails.
 */
package com.dorrerix.network

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseDataParser(private val continuation: CancellableContinuation<Any>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        try {
            val moshi = Moshi.Builder()
                .build()

            val jsonAdapter = moshi.adapter(Any::class.java)
            val jsonObj = JSONObject(it)
            // isNull is true both for a missing key and for an explicit null, so in either case
            // the whole body is decoded; for example {"code":0} comes back as a map of the full
            // object. A String data value is re-quoted so Moshi reads it as a JSON string: data
            // "ok" becomes the text "ok" with its quotes, which decodes back to ok.
            val newData = if (jsonObj.isNull("data")) {
                /*******原始json*/
                it
            } else {
                //获取json
                jsonObj.get("data").let { d -> if (d is String) JSONObject.quote(d) else d.toString() }
            }
            if (Any::class.java == String::class.java) {
                continuation.resume(newData)
            } else {
                Timber.d("parseData,json:${newData}")
                val t = jsonAdapter.fromJson(newData)
                Timber.d("parseData,t:${t}")
                // fromJson gives null for a literal null; the exception thrown then is caught
                // below and wrapped again under the parseData2 message.
                if (t != null) {
                    continuation.resume(t)
                } else {
                    throw ParseDataException("解析网络数据错误 parseData1 content: $it")
                }
            }
        } catch (e: Exception) {
            Timber.d("parseData,error")
            continuation.resumeWithException(
                ParseDataException("解析网络数据错误 parseData2: ${e.message ?: ""} content: $it")
            )
        }
    }
}
