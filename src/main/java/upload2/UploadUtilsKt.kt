/*
 * Wraps UploadManager uploads for recordings and general files. Each path builds an UploadFile,
 * turns it into a request through buildRequest and routes listener events to callbacks.
 * uploadRecording and uploadFileAwait suspend until the listener reports success or failure, while
 * uploadFileByUrl and uploadFile return at once and report through callbacks. Every request goes
 * to Urls.MOCK with headers read from AppConfig at build time, so changed token or language
 * settings apply to the next upload.
 */
package upload2

import android.net.Uri
import app.config.AppConfig
import logging.Logger as Log2
import app.net.Urls
import upload.MimeTypes as MimeUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import upload.UploadFile
import upload.UploadListener
import upload.UploadManager
import upload.UploadRequest
import upload.UploadResult
import upload2.UriUtils.getFileExtension
import upload2.UriUtils.getMimeType
import java.io.File
import java.util.UUID

suspend fun uploadRecording(file: File): UploadResult {
    return suspendCancellableCoroutine {
        // Random name stem; the file's extension is appended so each upload gets a distinct uuid
        // that still shows the type.
        val uuid = UUID.randomUUID().toString()
        // 获取文件的 MIME 类型
        val mimeType = MimeUtil.getMimeType(file.path)
        Log2.log("uploadRecord $mimeType ${file.extension} ${file.path}")

        // 根据 MIME 类型创建 UploadFile 对象
        val uploadFile = UploadFile.Builder.textFile(file, "music_recording")
            .setUuid("$uuid.${file.extension}")
            .setFileName(file.name)
            .setMimeType(mimeType)
            .build()

        // Recordings always use bizId 0, which buildRequest passes on to UploadRequest.Builder.
        val uploadRequest = createRequest(uploadFile, 0)
        // 开始上传
        UploadManager.upload(uploadRequest, object : UploadListener {
            override fun onStart(code: String?) {

            }

            override fun onProgress(code: String?, percent: Int, current: Int) {
            }

            override fun onSuccess(code: String?, uploadResult: UploadResult?) {
                if (uploadResult != null) {
                    it.resume(uploadResult)
                }
            }

            override fun onFailure(code: String?, type: Int, message: String?) {
                // The failure message becomes a RuntimeException thrown from the suspended call;
                // code and type are dropped.
                it.resumeWithException(RuntimeException(message))
            }

        })
    }
}

/**
 * Delegates unchanged to buildRequest.
 */
fun createRequest(uploadFile: UploadFile, bizId: Int): UploadRequest {
    return buildRequest(uploadFile, bizId)
}

fun buildRequest(uploadFile: UploadFile,bizId: Int):UploadRequest{
    // With appName App, channel gp and version 1.0, qz-package becomes App_android:gp:1.0 and
    // qz-client becomes the device id followed by _App_android.
    val deviceId = AppConfig.getValueWithMigration("key_device_id", "")
    val version = AppConfig.getValueWithMigration("key_version", "")
    val channel = AppConfig.getValueWithMigration("key_channel", "")
    val appName = AppConfig.getAppName()
    return UploadRequest.Builder(Uri.parse(Urls.MOCK), uploadFile,bizId).addHeader("qz-token",AppConfig.getToken())
        .addHeader("qz-package",
            "${appName}_android:${channel}:${version}")
            .addHeader("qz-client","${deviceId}_${appName}_android")
            .addHeader("qz-lang",  AppConfig.getValueWithMigration("key_language","") as String)
            .addHeader("qz-tz",  AppConfig.getValueWithMigration("key_time_zone","") as String)
            .build()
}

/**
 * 转成挂起函数方便调用
 * @param url 文件路径或者File对象
 * @param rate 扩展业务ID 默认1
 */
suspend fun uploadFileAwait(url: Any, bizId: String, rate: Int = 1): UploadResult {
    // Success resumes with the result; a failed upload resumes with an exception.
    return suspendCancellableCoroutine {
        // Only errorCallback and onSuccess are wired here, so start and progress events are
        // ignored while suspended.
        uploadFileByUrl(url, bizId, rate, errorCallback = { _, _, message ->
            it.resumeWithException(RuntimeException(message))
        }, onSuccess = { data ->
            it.resume(data)
        })
    }
}

fun uploadFileByUrl(url: Any, bizName: String, rate: Int = 1, progress: ((String?, Int, Int) -> Unit)?=null,
                        successCallback: ((String?) -> Unit)?=null, callback: ((String?) -> Unit)?=null,
                        errorCallback: ((String?, Int, String?) -> Unit)?=null, onSuccess: (UploadResult) -> Unit = {}) {
    // Accepts a path String or a File; any other type fails this cast with ClassCastException.
    val file = (if (url is String) File(url) else url) as File
    // Built through imageFile with 0 and 0 whatever the file really is; the MIME type still comes
    // from the path.
    val uploadFile = UploadFile.Builder.imageFile(file, bizName, 0, 0)
        .setFileName(file.name)
        .setMimeType(MimeUtil.getMimeType(file.path)).build()
    // rate is passed in the bizId position of buildRequest.
    UploadManager.upload(buildRequest(uploadFile, rate),object : UploadListener {
        override fun onStart(code: String?) {
            // The start event is what reaches successCallback, before any result exists.
            successCallback?.invoke(code)
        }

        override fun onProgress(code: String?, current: Int, total: Int) {
            progress?.invoke(code,current,total)
        }

        override fun onSuccess(code: String?, result: UploadResult?) {
            if (result != null){
                onSuccess.invoke(result)
            }

        }

        override fun onFailure(code: String?, type: Int, message: String?) {
            errorCallback?.invoke(code,type,message)
        }

    })
}

/**
 * Callback-style upload that names the file by a random UUID plus the extension found for its
 * path, built through archiveFile.
 */
fun uploadFile(
    localFile: Any, bizName: String, rate: Int, progress: ((String?, Int, Int) -> Unit)?,
    errorCallback: ((String?, Int, String?) -> Unit)?, onSuccess: (UploadResult) -> Unit
) {
    val file = (if (localFile is String) File(localFile) else localFile) as File
    val uuid = UUID.randomUUID().toString()
    // 获取文件的 MIME 类型
    val filePath = file.path
    // A plain path parses to a Uri with no scheme, so getMimeType takes the MimeTypes lookup, not
    // the content resolver.
    val uri = Uri.parse(filePath)
    val mimeType = uri.getMimeType()
    // 获取文件扩展名
    val extension: String? = uri.getFileExtension()

    // 根据 MIME 类型创建 UploadFile 对象
    val uploadFile = UploadFile.Builder.archiveFile(file, bizName)
        .setUuid("$uuid.$extension")
        .setMimeType(mimeType)
        .build()

    // 构建上传请求
    val uploadRequest = buildRequest(uploadFile, rate)

    UploadManager.upload(uploadRequest, object : UploadListener {
        override fun onStart(code: String?) {
        }

        override fun onProgress(code: String?, current: Int, total: Int) {
            progress?.invoke(code,current,total)
        }

        override fun onSuccess(code: String?, result: UploadResult?) {
            result?.let {
                onSuccess.invoke(it)
            }
        }

        override fun onFailure(code: String?, type: Int, message: String?) {
            errorCallback?.invoke(code,type,message)
        }
    })

}
