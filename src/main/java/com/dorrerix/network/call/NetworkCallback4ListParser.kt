/*
 * Parses a response body into a list and resumes the suspended request with it. The array is taken
 * either from the body itself or from its "data" field. Each element is decoded by Moshi as
 * untyped JSON, and any exception resumes the continuation with a ParseDataException instead.
 */
package com.dorrerix.network.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dorrerix.network.ParseDataException
import com.dorrerix.network.isJSONObject
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 回调
 */
class NetworkCallback4ListParser<T>(private val continuation: CancellableContinuation<Any?>) :
    (String) -> Unit {
    private val cls: Type = Any::class.java

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun invoke(it: String) {
        Timber.d("dealWithList $it")
        Timber.d("parseDataList $it")
        val parseList = mutableListOf<T>()
        try {
            // An empty body or "{}" skips parsing, so the caller receives an empty list.
            if (it.isEmpty() || it == "{}") {
            } else {
                var json = it
                if (isJSONObject(it)) {
                    // optString returns an empty string when "data" is absent. JSONArray then
                    // throws, which becomes a parseDataList error.
                    json = JSONObject(it).optString("data")
                }
                val jsonArray = JSONArray(json)
                // This compares type names, and it matches only when cls is String.
                if (cls.toString() == String::class.java.toString()) {
                    for (i in 0 until jsonArray.length()) {
                        val o: T = jsonArray.getString(i) as T
                        parseList.add(o)
                    }
                } else {
                    val moshi: Moshi = Moshi.Builder().build()
                    val adapter: JsonAdapter<T> = moshi.adapter(cls)
                    for (i in 0 until jsonArray.length()) {
                        val element = jsonArray.opt(i)
                        // Strings are re-quoted so Moshi reads them as JSON strings, and other
                        // elements use their text form. For [1,"a",{"k":2}] the result is 1.0, a
                        // and a map with k=2.0. Elements that decode to null are dropped, so the
                        // list can be shorter than the array.
                        val temp = adapter.fromJson(if (element is String) JSONObject.quote(element) else jsonArray.optString(i))
                        if (temp != null) {
                            parseList.add(temp)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            continuation.resumeWithException(ParseDataException("解析网络数据错误 parseDataList: ${e.message ?: ""} content: $it"))
            // The return stops the resume below from running a second time on the same
            // continuation.
            return
        }
        continuation.resume(parseList)
    }
}
