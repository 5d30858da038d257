package com.dorrerix.network

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PostSingleAltParser(private val continuation: CancellableContinuation<Any>) : Function1<String,Unit> {
    override fun invoke(it: String) {
        try {
            // With Any as the target type, Moshi yields maps, lists, strings, numbers or booleans
            // rather than a typed model.
            val adapter = Moshi.Builder().build().adapter<Any>(Any::class.java)
            var t: Any?
            val json = JSONObject(it)
            // fall back to the whole body when there is no "data" field
            val content = if (!json.isNull("data")) json.optString("data") else it
            // A plain string in "data" is returned as it is; everything else goes through Moshi.
            if (json.opt("data") is String) {
                continuation.resume(content)
            } else {
                Timber.d("parseData,json:$content")
                t = adapter.fromJson(content)
                Timber.d("parseData,t:$t")
                // Moshi returns null for a JSON null literal, which is reported as a parse error
                // rather than resumed.
                if (t==null) {
                    throw ParseDataException(msg = "解析网络数据错误 parseData1 content: ${it}")
                }
                continuation.resume(t)
            }
        } catch (e: Exception) {
            Timber.d("parseData,error")
            continuation.resumeWithException(ParseDataException(msg = "解析网络数据错误 parseData2: ${e.message ?: ""} content: $it"))
        }

    }
}
