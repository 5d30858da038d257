/*
 * Connects an OkHttp Callback to a suspended coroutine by resuming the given continuation with a
 * parsed value or an exception. onResponse reads successful responses and 500 responses. It lets
 * ApiErrorChecker inspect JSON bodies, and then it parses the body with Moshi. For encrypted
 * requests it first checks the signature and decrypts the payload, guided by the request's extra
 * config. An exception on that path is reported to CrashReporter and becomes the coroutine's
 * failure, and transport errors arriving in onFailure become a NetworkException.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import com.squareup.moshi.Types
import com.dorrerix.security.SecurityUtil
import app.util.MoshiProvider
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import crash.reporting.CrashReporter
import network2.ApiErrorChecker
import network2.JsonValidator
import com.dorrerix.network.ParseDataException
import com.dorrerix.network.NetworkException
import network2.ServerException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import app.network.request.BaseRequest
import java.io.IOException
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The continuation is resumed by whichever callback OkHttp invokes, and request.extra supplies the
 * retryable, encrypted and requestId settings that steer the handling.
 */
class ResponseCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val request: BaseRequest
) : Callback {

    /**
     * OkHttp calls this on one of its own threads, not on the main thread, so anything resumed
     * here does not assume the UI thread.
     */
    override fun onResponse(call: Call, response: Response) {
        Logger.log("networklog onResponse code: " + response.code)
        // The retryable flag goes to error handling as its cache flag, the encrypted flag picks
        // the decrypting branch, and requestId must come back inside encrypted replies.
        val config = request.extra
        Logger.log("networklog HandleResponseUtil handle code: " + response.code)
        // A 500 is also read, because its body may still carry a valid envelope for
        // ApiErrorChecker. Every other non-2xx code fails with the HTTP message.
        if (response.isSuccessful || response.code == 500) {
            try {
                Logger.log("networklog handleResponse response code: " + response.code + " body: " + response.body)
                val url = response.request.url
                // The body can be read only once, and a missing body counts as an empty string.
                val content = response.body?.string() ?: ""

                // Every branch below is chosen by this type's classifier; for Map<String,
                // List<String>> the classifier is Map.
                val resultType: KType = typeOf<Map<String, List<String>>>()
                val isGenericType = resultType.classifier == Any::class
                // An empty body gives a plain Any() only when the expected type is Any; for any
                // other type it raises NetworkException.
                if (content.isEmpty() && isGenericType) {
                    return continuation.resumeWith(Result.success(Any()))
                }
                if (content.isEmpty()) {
                    throw NetworkException("response 数据为空")
                }

                // A 500 counts as handled only when its body is JSON that ApiErrorChecker finds an error in;
                // otherwise it becomes a ServerException.
                if (response.code == 500) {
                    // If handleError returns without throwing, the 500 body is then parsed like a
                    // successful one.
                    if (JsonValidator.isJson(content) && ApiErrorChecker.hasError(JSONObject(content))) {
                        val enableCache = config.retryable
                        ApiErrorChecker.handleError(content, enableCache, url)
                    } else {
                        throw ServerException("服务器错误", 500)
                    }
                } else if (JsonValidator.isJson(content)) {
                    val enableCache = config.retryable
                    ApiErrorChecker.handleError(content, enableCache, url)
                }
                // In an encrypted reply the outer JSON carries data and sign. data is decrypted
                // only after its signature checks out, and every failed check raises
                // ServerException.
                val result = if (config.encrypted) {
                    val temp = JSONObject(content)
                    val sign = temp.optString("sign")
                    val data = temp.optString("data")
                    if (SecurityUtil.verifySignature(data, sign)) {
                        val decrypted = SecurityUtil.decryptString(data)
                        val tempDec = JSONObject(decrypted)
                        // The decrypted JSON must carry this request's requestId as qzRequestId,
                        // which ties the payload to this call.
                        if (tempDec.optString("qzRequestId") == config.requestId) {
                            val dataContent = tempDec.optString("data")
                            // The inner data string is parsed as a List of the type argument's
                            // class when the classifier is List, and as a Map otherwise.
                            val parsed = if (resultType.classifier == List::class) {
                                val type = typeOf<Map<String, List<String>>>().arguments.first().type
                                if (type == null) {
                                    null
                                } else {
                                    // The element class comes from the KType's string form:
                                    // "kotlin.String" maps to java.lang.String, and any other name
                                    // is loaded with Class.forName, which throws when no such
                                    // class exists.
                                    val cls =
                                        if (type.toString() == String::class.qualifiedName)
                                            String::class.java
                                        else
                                            Class.forName(type.toString())
                                    val typeP: ParameterizedType =
                                        Types.newParameterizedType(
                                            List::class.java,
                                            cls
                                        )
                                    MoshiProvider.createMoshi().adapter<Any>(typeP).fromJson(dataContent)
                                }
                            } else {
                                MoshiProvider.createMoshi().adapter(Map::class.java).fromJson(dataContent)
                            }
                            // A null from Moshi, such as for a JSON null literal, becomes
                            // ParseDataException.
                            parsed ?: throw ParseDataException("moshi fromJson return null json: $dataContent")
                        } else {
                            throw ServerException("服务器错误", 500)
                        }
                    } else {
                        throw ServerException("服务器错误", 500)
                    }
                } else {
                    // For a plain reply, Any gives a bare Any(), List parses a list, and any other
                    // type parses a map.
                    if (resultType.classifier == Any::class) {
                        Any()
                    } else if (resultType.classifier == List::class) {
                        // If the content is a JSON object, its data field is parsed; other text is
                        // parsed as it is.
                        if (content.isNotEmpty() && content != "{}") {
                            val tempContent = if (JsonValidator.isJson(content)) {
                                JSONObject(content).optString("data")
                            } else {
                                content
                            }
                            val type = typeOf<Map<String, List<String>>>().arguments.first().type
                                ?: throw ParseDataException("typeOf return null")
                            val cls =
                                if (type.toString() == String::class.qualifiedName)
                                    String::class.java
                                else
                                    Class.forName(type.toString())
                            val typeP: ParameterizedType =
                                Types.newParameterizedType(
                                    List::class.java,
                                    cls
                                )
                            MoshiProvider.createMoshi().adapter<Any>(typeP).fromJson(tempContent)
                                ?: throw ParseDataException("moshi fromJson return null json: $tempContent")
                        } else {
                            // For empty content or {}, the element class is resolved the same way
                            // as in the non-empty case.
                            val type = typeOf<Map<String, List<String>>>().arguments.first().type
                                ?: throw ParseDataException("typeOf return null")
                            val cls =
                                if (type.toString() == String::class.qualifiedName)
                                    String::class.java
                                else
                                    Class.forName(type.toString())
                            val typeP = Types.newParameterizedType(
                                List::class.java,
                                cls
                            )
                            val adapter = MoshiProvider.createMoshi().adapter<Any>(
                                typeP
                            )
                            // Parsing the literal [] gives an empty list, so the caller gets a
                            // list even when the reply has no items.
                            adapter.fromJson("[]")
                                ?: throw ParseDataException("moshi fromJson return null json: []")

                        }
                    } else {
                        val adapterMap = MoshiProvider.createMoshi().adapter(
                            Map::class.java
                        )
                        // Here the body must be a JSON object; JSONObject throws on other text,
                        // and the catch below passes that on.
                        val temp = JSONObject(content)
                        // A present, non-null data field is unwrapped, and otherwise the whole
                        // body is parsed; for example {"data":{"a":["x"]}} parses {"a":["x"]}.
                        val tempStr = if (!temp.isNull("data")) {
                            temp.optString("data")
                        } else {
                            content
                        }
                        if (resultType.classifier == String::class) {
                            tempStr as Map<String, List<String>>
                        } else {
                            adapterMap.fromJson(tempStr)
                                ?: throw ParseDataException("moshi fromJson return null content: $content")
                        }
                    }
                }

                Logger.log("okhttp result :$result")

                // This is the only place a successful value reaches the suspended caller, so any
                // exception above skips it.
                continuation.resumeWith(Result.success(result))
            } catch (e: Exception) {
                // Errors from ApiErrorChecker, ServerException and parse errors are all reported
                // here before the caller sees them.
                CrashReporter.report(e)

                continuation.resumeWith(Result.failure(e))
            }
        } else {
            // For other status codes the body is closed without being read, and the HTTP reason
            // phrase becomes the NetworkException message.
            response.close()
            continuation.resumeWith(Result.failure(NetworkException(response.message)))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        Logger.log("networklog onFailure")
        // If the IOException has no message, the NetworkException message is an empty string.
        continuation.resumeWith(Result.failure(NetworkException(e.message ?: "")))
    }
}
