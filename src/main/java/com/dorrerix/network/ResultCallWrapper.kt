/*
 * Turns a NetworkCall into a ResultWrapper: Success with parsed data, or ServerError or
 * NetworkError. one and list enqueue an OkHttp call and suspend until its callback resumes the
 * coroutine. Responses go through DealWithResponseUtil.dealWithResponse, whose lambda gets the
 * body text and parses it with Moshi. Failures resume the coroutine with an exception, which the
 * surrounding try turns into a result through exceptionToResult.
 */
package com.dorrerix.network

import com.squareup.moshi.Moshi
import com.dorrerix.network.call.NetworkCall
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @Package:        com.dorrerix.network
 * @Description:    将网络请求结果封装为ResultWrapper
 */
class ResultCallWrapper(val networkCall: NetworkCall) {
    /**
     * Every exception from networkCall.none() is mapped to an error result instead of being
     * thrown.
     */
    suspend fun none(): ResultWrapper<Any> = try {
        ResultWrapper.Success(networkCall.none())
    } catch (e: Exception) {
        exceptionToResult(e)
    }

    /**
     * Must be inline and reified so that T::class.java is known at runtime for the Moshi adapter.
     */
    suspend inline fun <reified T : Any> one(): ResultWrapper<T?> = try {
        ResultWrapper.Success(
            suspendCancellableCoroutine { continuation ->
                val call = networkCall.createCall()
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(
                            NetworkException(e.message.orEmpty())
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        DealWithResponseUtil.dealWithResponse(response, continuation) {
                            try {
                                val type = T::class.java
                                val adapter = Moshi.Builder().build().adapter(type)
                                val jsonObject = JSONObject(it)
                                // A non-null "data" field is parsed on its own; otherwise the
                                // whole body is parsed as T.
                                val jsonRes = if (!jsonObject.isNull("data"))
                                    jsonObject.get("data").let { d ->
                                        if (d is String && (type == String::class.java || type == Any::class.java))
                                            JSONObject.quote(d)
                                        else
                                            d.toString()
                                    }
                                else
                                    it
                                val body = adapter.fromJson(jsonRes)
                                // A JSON null gives a null body, which counts as a parse failure;
                                // the catch below reports it as a ParseDataException.
                                if (body == null) {
                                    throw ParseDataException("解析网络数据错误")
                                } else {
                                    continuation.resume(body)
                                }
                            } catch (e: Exception) {
                                continuation.resumeWithException(
                                    ParseDataException("解析网络数据错误: ${e.message.orEmpty()}")
                                )
                            }
                        }
                    }
                })
                // If the coroutine is cancelled, the HTTP request is cancelled too.
                continuation.invokeOnCancellation { call.cancel() }
            }
        )
    } catch (e: Exception) {
        exceptionToResult(e)
    }

    suspend inline fun <reified T : Any> list(): ResultWrapper<List<T>> = try {
        ResultWrapper.Success(
            suspendCancellableCoroutine { continuation ->
                val call = networkCall.createCall()
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(
                            NetworkException(e.message.orEmpty())
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        DealWithResponseUtil.dealWithResponse(response, continuation) {
                            try {
                                val bodyList = ArrayList<T>()
                                // Takes either a bare JSON array or an object that holds the array
                                // under "data". If there is no array under "data", the JSONArray
                                // constructor throws, which becomes a ParseDataException.
                                val jsonRes = if (isJSONObject(it))
                                    JSONObject(it).optString("data")
                                else
                                    it
                                val jsonArray = JSONArray(jsonRes)
                                // For String, elements are read directly and the cast is
                                // unchecked. Class names are compared because T is only known
                                // through reflection.
                                if (T::class.java.name == String::class.java.name) {
                                    for (i in 0 until jsonArray.length()) {
                                        bodyList.add(jsonArray.getString(i) as T)
                                    }
                                } else {
                                    val type = T::class.java
                                    val adapter = Moshi.Builder().build().adapter(type)
                                    for (i in 0 until jsonArray.length()) {
                                        val element = jsonArray.opt(i)
                                        // Each element is parsed from its own JSON text. A string
                                        // element is quoted only when T is Any. Null results are
                                        // dropped, so for [{"a":1},null] the list holds one item.
                                        val data = adapter.fromJson(if (element is String && type == Any::class.java) JSONObject.quote(element) else jsonArray.optString(i))
                                        if (data != null) bodyList.add(data)
                                    }
                                }
                                continuation.resume(bodyList)
                            } catch (e: Exception) {
                                continuation.resumeWithException(
                                    ParseDataException("解析网络数据错误: ${e.message.orEmpty()}")
                                )
                            }
                        }
                    }
                })
                continuation.invokeOnCancellation { call.cancel() }
            }
        )
    } catch (e: Exception) {
        exceptionToResult(e)
    }

    /**
     * Returns ResultWrapper<Nothing> so it fits any of the three typed results. The global
     * listener is told about ServerExceptions before they are wrapped.
     */
    fun exceptionToResult(e: Exception): ResultWrapper<Nothing> {
        Timber.d("error message: ${e.message}")
        return if (e is ServerException) {
            Network.serverExceptionListener?.onServerError(e)
            // Only a ServerException keeps its code and message; every other exception becomes a
            // NetworkError.
            ResultWrapper.ServerError(e.errorCode, e.errorMessage)
        } else {
            ResultWrapper.NetworkError(e)
        }
    }
}
