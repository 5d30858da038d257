/*
 * Turns a response body into a list for a waiting coroutine. The array comes from the body's data
 * field when isJSONObject accepts the body, or from the whole body otherwise. Moshi parses each
 * element, and any failure resumes the coroutine with a ParseDataException.
 */
package com.dorrerix.network

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ListCallbackHandler(
    private val continuation: CancellableContinuation<Any>,
) : (String) -> Unit {
    override fun invoke(content: String) {

        Timber.d("dealWithList $content")
        Timber.d("parseDataList $content")
        try {
            val ts: MutableList<Any> = ArrayList()
            // An empty body or an empty object yields an empty list, not an error.
            if (content.isNotEmpty() && content != "{}") {
                val data = if (isJSONObject(content)) {
                    // When data is missing, optString returns an empty string. JSONArray rejects
                    // that, so it ends in a ParseDataException.
                    JSONObject(content).optString("data")
                } else {
                    content
                }
                val jsonArray = JSONArray(data)
                if (Any::class.java.name == String::class.java.name) {
                    for (i in 0 until jsonArray.length()) {
                        val string = jsonArray.getString(i)
                        ts.add(string)
                    }
                } else {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(Any::class.java)
                    for (i in 0 until jsonArray.length()) {
                        // Strings are quoted so Moshi reads them as JSON strings. A JSON null
                        // element parses to null and is dropped, so [1,"a",null] gives [1.0, "a"].
                        val element = jsonArray.get(i).let { if (it is String) JSONObject.quote(it) else it.toString() }
                        val t: Any? = jsonAdapter.fromJson(element)
                        if (t != null) {
                            ts.add(t)
                        }
                    }
                }
                continuation.resume(ts)
            } else {
                continuation.resume(ts)
            }
        } catch (e: Exception) {
            continuation.resumeWithException(ParseDataException("解析网络数据错误 parseDataList: ${e.message ?: ""} content: $content"))
        }
    }

}
