/*
 * Uploads a log file in the background and reports it to the server. uploadLog builds a dated
 * remote path and lets prepareFile make an encrypted temp copy, with blog files first recompressed
 * through LogCompressor. It then either hands the file to the optional listener, or uploads it via
 * UploadManager and posts the returned uuid to the crash-file endpoint with uploadCrashReport.
 * Both network steps wrap callbacks in suspendCancellableCoroutine, so failures surface as
 * exceptions in the launching coroutine. Afterwards the original log or blog file and the temp
 * copy are deleted.
 */
package app.logupload

import android.content.Context
import app.config.AppConfig
import app.network.request.CallParams
import app.network.request.PostRequest
import app.util.MoshiProvider
import app.util.UploadRequestFactory
import app.util.launchSafely
import com.squareup.moshi.Types
import com.dorrerix.security.SecurityUtil
import kotlinx.coroutines.GlobalScope
import logging.Logger as Log2
import network2.ApiErrorChecker
import network2.ErrorFormatter
import network2.JsonValidator
import network2.MessageErrorException
import network2.NetworkConfig
import network2.PlainErrorException
import network2.ServerException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import upload.UploadListener
import upload.UploadManager
import upload.UploadResult
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.typeOf
import kotlinx.coroutines.suspendCancellableCoroutine

object LogUploader {

    /**
     * When set, this replaces the built-in upload and crash report; it receives the prepared temp
     * file, or the original when prepareFile returned null. uploadLog reads it when its coroutine
     * runs.
     */
    var listener:   (suspend (File) -> Unit)? = null


    /**
     *  将日志文件拷贝到缓存目录：blog 文件重新压缩，blog/log/lysc 文件内容加密；其他扩展名返回 null
     */
    fun prepareFile(ctx: Context, originFile: File): File? {
        // blog appears in both lists, so a blog file is recompressed and then encrypted, and the
        // condition below is in effect just isLog.
        val isLog = originFile.extension in arrayOf("blog", "log", "lysc")
        val isBlog = originFile.extension in arrayOf("blog")

        if (isLog || isBlog) {
            // A random UUID name keeps concurrent uploads from sharing a temp file; the delete
            // just below matters because copyTo without overwrite throws if the target already
            // exists.
            val targetFile = File(ctx.cacheDir, UUID.randomUUID().toString())
            if (targetFile.exists()) {
                targetFile.delete()
            }

            // 拷贝到上传作用域的缓存目录下
            val tempFile = originFile.copyTo(targetFile).apply { deleteOnExit() }

            if (isBlog) {
                // 对文件重新压缩
                val rawBuf = originFile.readBytes()
                // append false truncates the plain copy and replaces it with the marker plus the
                // deflated original bytes; if compression fails, nothing is written and the plain
                // copy stays.
                LogCompressor.writeCompressed(rawBuf, rawBuf.size, tempFile, false)
            }

            if (isLog) {
                // 对文件内容加密
                tempFile.writeBytes(SecurityUtil.encryptBytes(tempFile))
            }
            return tempFile
        }
        // Other extensions get no copy; uploadLog then sends the original file unchanged.
        return null
    }

    /**
     * Builds day-folder/uid/time_name from one timestamp so folder and time agree, e.g. uid "u1"
     * and file "a.log" give "<yyyyMMdd>/u1/<HHmmss>_a.log"; SimpleDateFormat uses the device's
     * default time zone and locale.
     */
    internal fun buildRemotePath(file: File, uid: String): String {
        val now = Date(System.currentTimeMillis())
        val folder = SimpleDateFormat("yyyyMMdd").format(now)
        val time = SimpleDateFormat("HHmmss").format(now)
        return "$folder/$uid/${time}_${file.name}"
    }

    fun uploadLog(
        context: Context,
        originFile: File,
        userId: String,
        businessType: String = "",
        reason: Int  = 0
    )  {
        // Runs on GlobalScope, so uploadLog returns at once and the work is not bound to the
        // caller's lifecycle.
        GlobalScope.launchSafely(
            onError = {
                MappedLogger.sendLogMessage("upload error:${it.message}")
            }
        ) {

            // The path uses the original file name, not the temp copy's UUID name, so the server
            // sees the real log name.
            val remotePath = buildRemotePath(originFile, userId)
            val targetFile = prepareFile(context, originFile)

            // 如果有上传工具类回调则使用回调 否则默认使用内部上传流程
            listener?.let {
                // invoke returns Unit, which is non-null, so the run branch below runs only when
                // no listener is set.
                it.invoke((targetFile?: originFile))
            } ?: run {
                val uploadResult = uploadLogFile(remotePath, (targetFile?:originFile))
                // A null result from a successful upload ends the coroutine here, skipping the
                // crash report and both deletions.
                if (uploadResult == null) return@launchSafely
                // Posts the uuid returned by the upload service together with the business type
                // and reason.
                uploadCrashReport(uuid = uploadResult.getUuid(), businessType, reason)
            }

            // lysc originals are kept; log and blog originals are deleted only once the listener
            // or report finished without throwing.
            if (originFile.extension in arrayOf("log", "blog")) {
                originFile.delete()
            }
            // The temp copy is removed in both the listener and built-in paths.
            targetFile?.delete()
        }
    }

    /**
     * Bridges UploadManager's callback API into a suspend call: onSuccess resumes with the result,
     * which may be null, and onFailure resumes with an exception carrying the error code and
     * message; start and progress events are ignored.
     */
    private suspend fun uploadLogFile(remotePath: String, targetFile: File) = suspendCancellableCoroutine<UploadResult?> { con ->
        UploadManager.upload(
            UploadRequestFactory.getRequest(targetFile, 0, "app_logs") {
                it.setGroup("app_logs/${AppConfig.getAndroidAppName()}")
                // The remote path from buildRemotePath is passed as the upload uuid, under a group
                // named after the app.
                it.setUuid(remotePath)
                it.setMimeType("application/octet-stream")
            },
            object : UploadListener {
                override fun onStart(key: String) {}

                override fun onProgress(key: String?, current: Int, total: Int) {}

                override fun onFailure(key: String?, code: Int, msg: String?) {
                    con.resumeWithException(Exception("ytylog upload log error $code $msg"))
                }

                override fun onSuccess(key: String?, result: UploadResult?) {
                    Log2.debug("ytylog upload log success ${result?.getUuid()}")
                    con.resume(result)
                }
            }
        )
    }

    /**
     * Posts the file uuid in a one-element uuids list, with businessType and reason, to the
     * crash-file endpoint with encryption requested. The parsed response is discarded, so callers
     * only observe success or an exception.
     */
    suspend fun uploadCrashReport(uuid:String, businessType:String = "", reason: Int = 0 ) {
        val api = CallParams(
            url = "${NetworkConfig.baseHost}/log/crash/file",
            params = mapOf("uuids" to listOf(uuid),
                "businessType" to businessType,
                "reason" to reason
            ),
            encrypted = true
        )
        val request = PostRequest(api)
        // OkHttp callbacks resume the suspended caller; cancelling the caller cancels the HTTP
        // call through invokeOnCancellation below.
        suspendCancellableCoroutine<Any?> { con ->
            try {
                // The call returned by execute() is enqueued, so the request runs asynchronously;
                // a throw from either step is caught at the end and rethrown as
                // MessageErrorException.
                val okhttpCall = request.execute()
                okhttpCall.enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        Log2.debug("networklog onResponse code: ${response.code}")
                        val extRes = request.extra
                        Log2.debug("networklog HandleResponseUtil handle code: ${response.code}")
                        // Status 500 is parsed like a success so a server error body can be
                        // checked; other failing statuses resume with MessageErrorException
                        // holding the HTTP reason phrase.
                        if (response.isSuccessful || response.code == 500) {
                            try {
                                Log2.debug("networklog handleResponse response code: ${response.code} body: ${response.body}")
                                val url = response.request.url
                                // An OkHttp body can be read only once; a missing body is treated
                                // like an empty string.
                                var json = response.body?.string() ?: ""
                                var toJson: Any? = null
                                // The result type is Any, so this and later Any checks are always
                                // true; an empty body resolves to a bare object unless the status
                                // is 500.
                                if (json.isEmpty() && Any::class == Any::class && response.code != 500) {
                                    toJson = Any()
                                } else {
                                    // Reached with an empty body only for status 500, which
                                    // becomes MessageErrorException.
                                    if (json.isEmpty()) {
                                        throw MessageErrorException("response 数据为空")
                                    } else if (response.code == 500) {
                                        // A 500 whose body is a JSON object flagged by
                                        // ApiErrorChecker.hasError goes to handleError with the
                                        // request's retry flag and URL; any other 500 becomes
                                        // ServerException with code 500.
                                        if (JsonValidator.isJson(json) && json.let {
                                                JSONObject(
                                                    it
                                                )
                                            }.let { ApiErrorChecker.hasError(it) }) {
                                            ApiErrorChecker.handleError(
                                                json,
                                                extRes.retryable,
                                                url
                                            )
                                        } else {
                                            throw ServerException("服务器错误", 500)
                                        }
                                    } else if (JsonValidator.isJson(json)) {
                                        // Successful JSON bodies are also given to handleError; if
                                        // it returns, parsing continues below.
                                        ApiErrorChecker.handleError(json, extRes.retryable, url)
                                    }
                                    // Encrypted responses are an envelope of data and sign: the
                                    // signature over data is verified, data is decrypted to JSON,
                                    // and its qzRequestId must equal this request's id; otherwise
                                    // a ServerException 500 is thrown.
                                    if (extRes.encrypted) {
                                        val jsonObject = JSONObject(json)
                                        val sign = jsonObject.optString("sign")
                                        val securityData = jsonObject.optString("data")
                                        if (!SecurityUtil.verifySignature(securityData, sign)) {
                                            throw ServerException("服务器错误", 500)
                                        }
                                        json = SecurityUtil.decryptString(securityData)
                                        val jsonObject2 = JSONObject(json)
                                        if (jsonObject2.optString("qzRequestId") != extRes.requestId) {
                                            throw ServerException("服务器错误", 500)
                                        }
                                        // The inner data field, read as a string, is what gets
                                        // parsed into the result.
                                        val data = jsonObject2.optString("data")
                                        if (Any::class == List::class) {
                                            val typeArg = typeOf<Any>().arguments.first().type
                                            if (typeArg == null) {
                                                toJson = null
                                            } else {
                                                val clazz = if (typeArg.toString() != String::class.qualifiedName) {
                                                    Class.forName(typeArg.toString())
                                                } else {
                                                    String::class.java
                                                }
                                                val javaType: Type =
                                                    Types.newParameterizedType(List::class.java, clazz)
                                                val adapterJob =
                                                    MoshiProvider.createMoshi().adapter<Any>(javaType)
                                                toJson = adapterJob.fromJson(data)
                                            }
                                        } else {
                                            // With the result type Any, Moshi's adapter yields
                                            // maps, lists, strings, doubles or booleans depending
                                            // on the JSON.
                                            val adapterJob =
                                                MoshiProvider.createMoshi().adapter(Any::class.java)
                                            toJson = adapterJob.fromJson(data)
                                        }
                                        // A JSON null in data yields null and is rejected as
                                        // PlainErrorException.
                                        if (toJson == null) {
                                            throw PlainErrorException("moshi fromJson return null json: $data")
                                        }
                                    } else {
                                        if (Any::class == Any::class) {
                                            toJson = Any()
                                        } else if (Any::class == List::class) {
                                            if (json.isEmpty() || json == "{}") {
                                                val typeArg = typeOf<Any>().arguments.first()?.type
                                                    ?: throw PlainErrorException("typeOf return null")
                                                val clazz = if (typeArg.toString() != String::class.qualifiedName) {
                                                    Class.forName(typeArg.toString())
                                                } else {
                                                    String::class.java
                                                }
                                                val javaType: Type =
                                                    Types.newParameterizedType(List::class.java, clazz)
                                                val adapterJob =
                                                    MoshiProvider.createMoshi().adapter<Any>(
                                                        javaType
                                                    )
                                                toJson = adapterJob.fromJson("[]")
                                                if (toJson == null) {
                                                    throw PlainErrorException("moshi fromJson return null json: []")
                                                }
                                            } else {
                                                if (JsonValidator.isJson(json)) {
                                                    json = JSONObject(json).let { it.optString("data") }
                                                }
                                                val typeArg = typeOf<Any>().arguments.first()?.type
                                                    ?: throw PlainErrorException("typeOf return null")
                                                val clazz = if (typeArg.toString() != String::class.qualifiedName) {
                                                    Class.forName(typeArg.toString())
                                                } else {
                                                    String::class.java
                                                }
                                                val javaType: Type =
                                                    Types.newParameterizedType(List::class.java, clazz)
                                                val adapterJob =
                                                    MoshiProvider.createMoshi().adapter<Any>(
                                                        javaType
                                                    )
                                                toJson = adapterJob.fromJson(json)
                                                if (toJson == null) {
                                                    throw PlainErrorException("moshi fromJson return null json: $json")
                                                }
                                            }
                                        } else {
                                            val adapterJob =
                                                MoshiProvider.createMoshi().adapter(Any::class.java)
                                            val dataJson = JSONObject(json).let {
                                                if (!it.isNull("data")) it.optString("data") else {
                                                    json
                                                }
                                            }
                                            if (Any::class == String::class) {
                                                toJson = dataJson
                                            } else {
                                                toJson = adapterJob.fromJson(dataJson)
                                                if (toJson == null) {
                                                    throw PlainErrorException("moshi fromJson return null content: $json")
                                                }
                                            }
                                        }
                                    }
                                    Log2.debug("okhttp result :${toJson}")
                                }
                                con.resume(toJson)
                            } catch (e: Exception) {
                                // Parse and error-check failures are logged in formatted form,
                                // then resume the caller with the same exception.
                                NetworkConfig.log(ErrorFormatter.format(e))
                                con.resumeWithException(e)
                            }
                        } else {
                            val message = response.message

                            con.resumeWithException(MessageErrorException(message))
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        Log2.debug("networklog onFailure")
                        val message = e.message ?: ""
                        // Network-level failures such as timeouts or no connection arrive here as
                        // IOException; the message is wrapped, and is empty if absent.
                        con.resumeWithException(MessageErrorException(message))
                    }
                })
                con.invokeOnCancellation {
                    // Cancels only a call that is not already cancelled, so cancelling the
                    // coroutine also stops the HTTP request.
                    if (okhttpCall.isCanceled().not()) okhttpCall.cancel()
                }
            } catch (e: Exception) {
                // Catches failures while building or enqueuing the call; the original exception
                // type is replaced by MessageErrorException.
                con.resumeWithException(MessageErrorException(e.message ?: ""))
            }
        }
    }
}
