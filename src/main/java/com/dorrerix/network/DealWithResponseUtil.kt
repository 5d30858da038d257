/*
 * Turns OkHttp responses into results or exceptions for suspended callers by resuming a
 * CancellableContinuation. dealWithResponse is the shared first stage: it rejects failed HTTP
 * statuses and empty bodies, detects server error envelopes in two shapes and reports them through
 * Network.onServerException, and only then passes the body text to a callback. dealWithNone,
 * dealWithOne and dealWithList supply that callback to produce no value, one Moshi-decoded value
 * or a list, unwrapping a top-level "data" field when it is present. The caller's continuation is
 * resumed with a value or with NetworkException, ServerException or ParseDataException.
 */
package com.dorrerix.network

import android.util.Log
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object DealWithResponseUtil {

    /**
     * 统一处理服务端
     * @param allowEmpty 是否允许数据为空，为空时以空字符串调用parseData
     */
    fun <T> dealWithResponse(
        response: Response,
        continuation: CancellableContinuation<T>,
        allowEmpty: Boolean = false,
        showToast: Boolean = true,
        parseData: (String) -> Unit
    ) {
        // Only 2xx statuses reach body parsing; any other status closes the response and fails
        // with the HTTP status message.
        if (response.isSuccessful) {
            try {
                // A missing body is treated the same as an empty one, and the body can be read
                // only once, so the callback receives this already-read text.
                val json: String = response.body?.string() ?: ""
                // With allowEmpty set, an empty body skips all error checks and the callback gets
                // an empty string, which dealWithNone relies on.
                if (json.isEmpty() && allowEmpty) {
                    parseData.invoke("")
                    return
                }
                if (json.isEmpty()) {
                    continuation.resumeWithException(NetworkException("数据为空"))
                    return
                }
                // Error envelopes are checked only when isJSONObject accepts the body; any other
                // text goes straight to the callback.
                if (isJSONObject(json)) {
                    val jsonBasicInfo = JSONObject(json)
                    // The first error shape is a non-null "error" object carrying "code" and
                    // "message". If "error" is not an object, optJSONObject yields null and the
                    // code falls through to the "errorcode" check.
                    if (!jsonBasicInfo.isNull("error")) {
                        val error = jsonBasicInfo.optJSONObject("error")
                        error?.let {
                            var errorCode = it.optInt("code")
                            val data = jsonBasicInfo.optJSONObject("data")
                            // A 401 whose "data" has invalidType 1 is reported as 4010. For
                            // example, {"error":{"code":401},"data":{"invalidType":1}} gives a
                            // ServerException with code 4010, while without that data the code
                            // stays 401.
                            data?.let { d ->
                                if (errorCode == 401) {

                                    val invalidType = d.optInt("invalidType")
                                    if (invalidType == 1) {
                                        errorCode = 4010
                                    }
                                }
                            }
                            val errorMsg = it.optString("message")
                            val serverException = ServerException(errorMsg, errorCode, showToast)
                            // Network.onServerException sees the error before the caller's
                            // coroutine resumes with it.
                            Network.onServerException(serverException)
                            continuation.resumeWithException(serverException)
                            return
                        }
                    }
                    // The second error shape is a top-level "errorcode" with "errormsg", reached
                    // only when no "error" object was found.
                    if (jsonBasicInfo.isNull("errorcode").not()) {
                        val errorMessage = jsonBasicInfo.optString("errormsg")
                        val errorCode = jsonBasicInfo.optInt("errorcode")
                        val serverException = ServerException(errorMessage, errorCode, showToast)
                        Network.onServerException(serverException)
                        continuation.resumeWithException(serverException)
                        return
                    }
                }
                Log.d("ytylog", "2 $json")
                parseData(json)
                Log.d("ytylog", "3")
            } catch (e: Exception) {
                // Any exception from reading the body or from the callback becomes a
                // ParseDataException, so a callback that throws still fails the caller.
                continuation.resumeWithException(ParseDataException("解析错误：${e.message}"))
            }
        } else {
            response.close()
            continuation.resumeWithException(NetworkException(response.message))
        }
    }


    /**
     * 处理返回的数据并执行解析
     */
    inline fun <reified T> parseData(
        content: String,
        continuation: CancellableContinuation<T>
    ) {
        // Unwraps a non-null "data" field, or otherwise uses the whole content. A string in "data"
        // is quoted only when T is Any, so that Moshi reads it as a JSON string: {"data":"abc"}
        // becomes "\"abc\"" and decodes to abc. When T is String, the unwrapped text is returned
        // without Moshi.
        try {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(T::class.java)
            // Content that is not a JSON object throws here, and the catch turns that into a
            // ParseDataException.
            val jsonTeacherNum = JSONObject(content)
            val jsonObject: String = if (jsonTeacherNum.isNull("data").not()) {
                jsonTeacherNum.get("data").let { if (it is String && T::class.java == Any::class.java) JSONObject.quote(it) else it.toString() }
            } else {
                content
            }
            if (T::class.java == String::class.java) {
                continuation.resume(jsonObject as T)
            } else {
                Timber.d("parseData,json:$jsonObject")
                val t = adapter.fromJson(jsonObject)
                Timber.d("parseData,t:$t")
                // A null decode counts as a parse failure instead of being resumed.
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

    /**
     * 不需要返回数据的
     */
    fun dealWithNone(
        response: Response,
        continuation: CancellableContinuation<Any>,
        showToast: Boolean
    ) {
        // Because allowEmpty is true and the body text is ignored, any success response without an
        // error envelope resumes with a fresh Any().
        dealWithResponse(response, continuation, true, showToast) {
            continuation.resume(Any())
        }
    }

    /**
     * 返回一个数据
     */
    inline fun <reified T> dealWithOne(
        response: Response, continuation: CancellableContinuation<T>,
        showToast: Boolean
    ) {
        // Applies the same unwrapping and decoding as parseData, run inside the dealWithResponse
        // callback on the body text it.
        dealWithResponse(response, continuation, false, showToast) {
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(T::class.java)
                val jsonTeacherNum = JSONObject(it)
                val jsonObject: String = if (jsonTeacherNum.isNull("data").not()) {
                    jsonTeacherNum.get("data").let { d -> if (d is String && T::class.java == Any::class.java) JSONObject.quote(d) else d.toString() }
                } else {
                    it
                }
                if (T::class.java == String::class.java) {
                    continuation.resume(jsonObject as T)
                } else {
                    Timber.d("parseData,json:$jsonObject")
                    val t = adapter.fromJson(jsonObject)
                    Timber.d("parseData,t:$t")
                    if (t == null) {
                        throw ParseDataException("解析网络数据错误 parseData1 content: $it")
                    }
                    continuation.resume(t)
                }
            } catch (e: Exception) {
                Timber.d("parseData,error")
                continuation.resumeWithException(ParseDataException("解析网络数据错误 parseData2: ${e.message ?: ""} content: $it"))
            }
        }
    }

    inline fun <reified T> dealWithList(
        response: Response, continuation: CancellableContinuation<List<T>>,
        showToast: Boolean
    ) {
        // Because allowEmpty is false, an empty body fails in dealWithResponse before
        // parseDataList sees it.
        dealWithResponse(response, continuation, false, showToast) {
            Timber.d("dealWithList $it")
            parseDataList(it, continuation)
        }
    }

    /**
     * 处理解析列表
     */
    inline fun <reified T> parseDataList(
        content: String,
        continuation: CancellableContinuation<List<T>>
    ) {
        Timber.d("parseDataList $content")
        try {
            val list = ArrayList<T>()
            // An empty string or the exact text "{}" yields an empty list.
            if (content.isEmpty() || content == "{}") {
                continuation.resume(list)
            } else {
                // For an object, the array is read from "data". If "data" is absent, optString
                // gives an empty string, JSONArray throws, and the result is a ParseDataException.
                val realJson = if (isJSONObject(content)) {
                    JSONObject(content).optString("data")
                } else {
                    content
                }
                val jsonArray = JSONArray(realJson)
                // When T is String, elements are taken directly with getString, without Moshi.
                if (T::class.java.name == String::class.java.name) {
                    for (i in 0 until jsonArray.length()) {
                        val t = jsonArray.getString(i)
                        list.add(t as T)
                    }
                } else {
                    val moshi = Moshi.Builder().build()
                    val adapter = moshi.adapter(T::class.java)
                    for (i in 0 until jsonArray.length()) {
                        // Each element is decoded on its own: string elements are quoted only for
                        // T Any, and other elements are passed as their JSON text. For example,
                        // ["a",{"x":1}] decodes "\"a\"" and "{\"x\":1}". Elements that decode to
                        // null are dropped, so the list can be shorter than the array.
                        val element = jsonArray.opt(i)
                        val t = adapter.fromJson(if (element is String && T::class.java == Any::class.java) JSONObject.quote(element) else jsonArray.optString(i))
                        if (t != null) {
                            list.add(t)
                        }
                    }
                }
                continuation.resume(list)
            }
        } catch (e: Exception) {
            continuation.resumeWithException(ParseDataException("解析网络数据错误 parseDataList: ${e.message ?: ""} content: $content"))
        }
    }
}
