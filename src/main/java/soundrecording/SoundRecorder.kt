/*
 * Records microphone audio into a uniquely named file in the practice recorder directory and
 * uploads finished recordings. startRecording builds the file, stores its absolute path in
 * filePath and starts a MediaRecorder. stopRecording stops and releases that recorder and returns
 * the same path, and deleteRecord removes the file at that path. uploadRecord sends the file
 * through uploadRecording, then posts the resulting URL with the duration and score id. It
 * suspends until the OkHttp callback resumes or fails the coroutine. recorder and filePath are
 * shared by all these calls, so stop and delete act on whatever the latest startRecording set.
 */
package soundrecording

import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.PostRequest
import android.content.Context
import android.media.MediaRecorder
import com.dorrerix.security.SecurityUtil
import logging.Logger as Log2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.typeOf
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import upload2.uploadRecording
import app.storage.PractiseFileStore
import app.util.MoshiProvider
import network2.ApiErrorChecker
import network2.ErrorFormatter
import network2.JsonValidator
import network2.MessageErrorException
import network2.NetworkConfig
import network2.PlainErrorException
import network2.ServerException
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Holds one recorder at a time; starting again releases the previous recorder before replacing
 * the reference.
 */
object SoundRecorder {
    /**
     * The only live recorder. It is null before the first start, after stopRecording, and after a
     * failed prepare.
     */
    private var recorder: MediaRecorder? = null

    /**
     * Absolute path set by each startRecording, including one whose prepare then fails. It is
     * empty before the first start.
     */
    var filePath = ""

    /**
     * Exceptions are only logged, so a failure leaves the file in place without telling the
     * caller. The boolean result of delete is ignored too.
     */
    fun deleteRecord() {
        try {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            Log2.d(e)
        }
    }

    fun getRecordFile(name: String): File {
        val dir = PractiseFileStore.recorderDir()
        // mkdir creates only the final directory level, not any missing parents, and its result is
        // not checked.
        if (!dir.exists()) {
            dir.mkdir()
        }

        // Backslash, slash, colon, asterisk, question mark, double quote, angle brackets, pipe and
        // NUL each become an underscore. A random UUID is then appended so repeated names never
        // clash; for example "a/b" becomes "a_b-" plus a UUID plus ".mp3".
        val fileName = "${name.replace(Regex("[\\\\/:*?\"<>|\\u0000]"), "_")}-" + UUID.randomUUID() + ".mp3"
        return File(dir, fileName)
    }

    /**
     * Returns quietly when musicScoreId is null or no file exists at path. Otherwise it uploads
     * the file first and posts metadata only after that succeeds, so a failure in either step
     * throws out of this function.
     */
    suspend fun uploadRecord(context: Context, musicScoreId: String?, path: String, duration: Int) {
        if (musicScoreId == null) return

        Log2.log("saveRecord $musicScoreId,$path, $duration")
        val file = File(path)
        if (!file.exists()) {
            return
        }
        // A suspend call; the url of its result is what gets sent to the server.
        val recording = uploadRecording(file)
        // These three fields are the whole request body of the metadata post.
        val options = mapOf<String, Any>(
                "duration" to duration,
                "musicScoreId" to musicScoreId,
                "soundRecordingUrl" to recording.url
        )

        val request: BaseRequest = PostRequest(
                CallParams(
                        NetworkConfig.baseHost + "/soundrecording/upload",
                        options,
                        true,
                        false
                )
        )

        // Bridges OkHttp's callback API into this suspend function: the coroutine stays suspended
        // until onResponse or onFailure resumes it. The resumed value is never used by
        // uploadRecord, so only success or failure matters.
        suspendCancellableCoroutine<Any?> { cont ->
            try {
                // Anything thrown while creating or enqueuing the call is caught by the outer
                // handler below and surfaces as MessageErrorException.
                val call = request.execute()
                call.enqueue(object : okhttp3.Callback {
                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                        Log2.log("networklog onResponse code: " + response.code)

                        val checker = ApiErrorChecker

                        Log2.log("networklog HandleResponseUtil handle code: " + response.code)
                        // Only 2xx responses and status 500 are parsed. Every other status resumes
                        // with a MessageErrorException holding the HTTP reason phrase.
                        if (response.isSuccessful || response.code == 500) {
                            try {
                                var finalResult: Any? = null
                                Log2.log("networklog handleResponse response code: " + response.code + " body: " + response.body)
                                val reqUrl = response.request.url
                                // string() consumes the body, so the text is read once here and
                                // reused for every check below.
                                var text = response.body?.string() ?: ""
                                // Because the result type is Any, an empty body counts as success
                                // unless the status is 500, which gets the empty-body error.
                                if (text.isEmpty() && Any::class == Any::class && response.code != 500) {
                                    finalResult = Any()
                                } else {
                                    // Reached only for an empty body with status 500, since other
                                    // empty bodies took the branch above.
                                    if (text.isEmpty()) {
                                        throw MessageErrorException("response 数据为空")
                                    } else {
                                        if (response.code == 500) {
                                            // A 500 whose body is JSON with an error marker goes
                                            // to ApiErrorChecker, which may throw. Any other 500
                                            // becomes ServerException with code 500. If the
                                            // checker returns without throwing, parsing carries
                                            // on.
                                            if (JsonValidator.isJson(text) && checker.hasError(JSONObject(text))) {
                                                checker.handleError(text, request.extra.retryable, reqUrl)
                                            } else {
                                                throw ServerException("服务器错误", 500)
                                            }
                                        } else {
                                            // Successful JSON bodies also pass through the
                                            // checker, so an error payload under a 2xx status can
                                            // still fail the call.
                                            if (JsonValidator.isJson(text)) {
                                                checker.handleError(text, request.extra.retryable, reqUrl)
                                            }
                                        }
                                        // Encrypted replies carry a signed, encrypted data field.
                                        // The signature is checked before decrypting, and any
                                        // mismatch is reported as a 500 server error.
                                        if (request.extra.encrypted) {
                                            val jsonData = JSONObject(text)
                                            val sign = jsonData.optString("sign")
                                            val data = jsonData.optString("data")
                                            if (!SecurityUtil.verifySignature(data, sign)) {
                                                throw ServerException("服务器错误", 500)
                                            }
                                            val decryptedData =
                                                    SecurityUtil.decryptString(data)
                                            val decryptedObject = JSONObject(decryptedData)
                                            // the decrypted payload must belong to this request
                                            if (decryptedObject.optString("qzRequestId") != request.extra.requestId) {
                                                throw ServerException("服务器错误", 500)
                                            }
                                            // The inner data field of the decrypted object is what
                                            // gets parsed into the result.
                                            val decryptedDataString = decryptedObject.optString("data")
                                            finalResult = if (Any::class == List::class) {
                                                val typeOfItem = typeOf<Any>().arguments.first().type
                                                if (typeOfItem == null) {
                                                    null
                                                } else {
                                                    val typeOfItemPojo = if (typeOfItem.toString() != String::class.qualifiedName) {
                                                        Class.forName(typeOfItem.toString())
                                                    } else String::class.java
                                                    val type = com.squareup.moshi.Types.newParameterizedType(
                                                            List::class.java,
                                                            typeOfItemPojo
                                                    )
                                                    MoshiProvider.createMoshi()
                                                            .adapter<Any>(type).fromJson(decryptedDataString)
                                                }
                                            } else {
                                                MoshiProvider.createMoshi()
                                                        .adapter(Any::class.java).fromJson(decryptedDataString)
                                            }
                                            // A null parse result is turned into an exception so
                                            // the coroutine is never resumed with null from this
                                            // path.
                                            if (finalResult == null) {
                                                throw PlainErrorException(
                                                        "moshi fromJson return null json: $decryptedDataString"
                                                )
                                            }
                                        } else if (Any::class == Any::class) {
                                            // Unencrypted replies that passed the error check
                                            // resolve to a plain Any(), so their content is not
                                            // parsed further.
                                            finalResult = Any()
                                        } else if (Any::class == List::class) {
                                            // An empty body or "{}" is treated as an empty list by
                                            // parsing "[]".
                                            if (text.isEmpty() || text == "{}") {
                                                val typeOfItem = typeOf<Any?>().arguments.first().type
                                                        ?: throw PlainErrorException("typeOf return null")
                                                var typeOfItemPojo = if (typeOfItem.toString() != String::class.qualifiedName) {
                                                    Class.forName(typeOfItem.toString())
                                                } else String::class.java
                                                val type =
                                                        com.squareup.moshi.Types.newParameterizedType(
                                                                List::class.java,
                                                                typeOfItemPojo
                                                        )
                                                finalResult = MoshiProvider.createMoshi()
                                                        .adapter<Any>(type).fromJson("[]")
                                                if (finalResult == null) {
                                                    throw PlainErrorException("moshi fromJson return null json: []")
                                                }
                                            } else {

                                                // When the body is JSON, only its data field is
                                                // parsed as the list.
                                                if (JsonValidator.isJson(text)) {
                                                    text = JSONObject(text).optString("data")
                                                }

                                                val typeOfItem = typeOf<Any?>().arguments.first().type
                                                        ?: throw PlainErrorException("typeOf return null")
                                                var typeOfItemPojo = if (typeOfItem.toString() != String::class.qualifiedName) {
                                                    Class.forName(typeOfItem.toString())
                                                }
                                                else String::class.java
                                                val type =
                                                        com.squareup.moshi.Types.newParameterizedType(
                                                                List::class.java,
                                                                typeOfItemPojo
                                                        )
                                                finalResult = MoshiProvider.createMoshi()
                                                        .adapter<Any>(type).fromJson(text)
                                                if (finalResult == null) {
                                                    throw PlainErrorException("moshi fromJson return null json: $text")
                                                }
                                            }
                                        } else {
                                            val adapter =
                                                    MoshiProvider.createMoshi().adapter(Any::class.java)
                                            val json = JSONObject(text)
                                            // Uses the data field when it is present and not JSON
                                            // null, otherwise the whole body text.
                                            var dataString = if (!json.isNull("data")) {
                                                json.optString("data")
                                            } else {
                                                text
                                            }
                                            finalResult = if (Any::class == String::class) {
                                                dataString
                                            } else {
                                                adapter.fromJson(dataString)
                                                        ?: throw PlainErrorException(
                                                                "moshi fromJson return null content: $text"
                                                        )
                                            }
                                        }
                                        Log2.log("okhttp result :" + finalResult)
                                    }
                                }
                                // Resumes with the parsed value; exceptions from any step above
                                // skip this and fail the coroutine instead.
                                cont.resume(finalResult)
                            } catch (e: Exception) {
                                // The error is logged through the formatter and then delivered to
                                // the suspended caller.
                                NetworkConfig.log(ErrorFormatter.format(e))
                                cont.resumeWithException(e)
                            }
                        } else {
                            cont.resumeWithException(MessageErrorException(response.message))
                        }
                    }

                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        Log2.log("networklog onFailure")
                        // Network-level failures become MessageErrorException with the IO message,
                        // or an empty message when it has none.
                        cont.resumeWithException(MessageErrorException(e.message ?: ""))
                    }
                })

                // Cancelling the waiting coroutine cancels the OkHttp call unless it is already
                // cancelled.
                cont.invokeOnCancellation {
                    if (!call.isCanceled()) {
                        call.cancel()
                    }
                }
            } catch (e: Exception) {
                cont.resumeWithException(MessageErrorException(e.message ?: ""))
            }
        }


    }

    /**
     * filePath is updated before the recorder is built, so it names the new file even if prepare
     * throws.
     */
    fun startRecording(name: String) {
        val file = getRecordFile(name)
        filePath = file.absolutePath

        // Releases any recorder left running from an earlier start, so only one recorder ever
        // holds the microphone.
        recorder?.release()
        recorder = null
        recorder = MediaRecorder().apply {
            setOutputFile(filePath)
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // Assigned before prepare; if prepare throws, this recorder is released and the
            // field is cleared.
            recorder = this
            try {
                prepare()
            } catch (e: Exception) {
                release()
                recorder = null
                throw e
            }
        }
        // Reached only after prepare succeeded, because a failure rethrows before this point.
        recorder?.start()
    }

    /**
     * Safe to call without a prior start: with no recorder it just returns filePath.
     */
    fun stopRecording(): String {
        try {
            // An exception from stop is swallowed, so the caller gets the path even when nothing
            // usable was recorded.
            recorder?.stop()
        } catch (_: Exception) {
        } finally {
            // The recorder is always released and cleared, whether or not stop threw, so the next
            // start begins fresh.
            recorder?.release()
            recorder = null
        }
        return filePath
    }
}
