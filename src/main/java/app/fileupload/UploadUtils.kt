/*
 * Uploads a local file through UploadManager and reports the outcome through callbacks or suspend
 * functions. Each core function turns a String path or File into an UploadFile, picking a builder
 * kind and a MIME type. It then wraps that file in a signed request from buildUploadRequest and
 * maps UploadListener events onto the caller's callbacks. The public wrappers only delegate to a
 * core function. The await variants bridge those callbacks into coroutines with
 * suspendCancellableCoroutine, resuming with the result or with a RuntimeException built from the
 * failure details.
 */
package app.fileupload

import android.net.Uri
import app.config.AppConfig
import upload.MimeTypes
import logging.Logger as Log2
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import upload.UploadFile
import upload.UploadListener
import upload.UploadManager
import upload.UploadRequest
import upload.UploadResult

/**
 * Delegates unchanged to uploadFileByMime; the next three wrappers follow the same pattern with
 * their own core function.
 */
fun uploadFileWithMime(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    successCallback: (UploadResult) -> Unit,
    failureCallback: (String, Int, String) -> Unit
) = uploadFileByMime(fileOrPath, uuid, group, biz, priority, successCallback, failureCallback)

fun uploadFileChecked(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    successCallback: (UploadResult) -> Unit,
    failureCallback: (String, Int, String) -> Unit
) = uploadFileWithChecksum(fileOrPath, uuid, group, biz, priority, successCallback, failureCallback)

fun uploadPdfFile(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    successCallback: (UploadResult) -> Unit,
    failureCallback: (String, Int, String) -> Unit
) = uploadPdf(fileOrPath, uuid, group, biz, priority, successCallback, failureCallback)

fun uploadFileWithProgress(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    progressCallback: (Double) -> Unit,
    failureCallback: (String) -> Unit,
    successCallback: (UploadResult) -> Unit
) = uploadFileWithProgressCore(fileOrPath, uuid, group, biz, priority, progressCallback, failureCallback, successCallback)

// Builds the signing request with the client identification headers.
fun buildUploadRequest(uploadFile: UploadFile, priority: Int): UploadRequest {
    // Each config value defaults to an empty string, and the cast to String throws
    // ClassCastException if a stored value has another type.
    val deviceId = AppConfig.getValueWithMigration("key_device_id", "") as String
    val version = AppConfig.getValueWithMigration("key_version", "") as String
    val channel = AppConfig.getValueWithMigration("key_channel", "") as String
    val appName = AppConfig.getAppName()
    // A debug host signs against the debug signing endpoint; every other build uses the production
    // one.
    val signedUri = if (AppConfig.isHostDebug()) {
        Uri.parse("https://base-d.upload.example/oss/sign/once")
    } else {
        Uri.parse("https://base.upload.example/oss/sign/once")
    }
    // For example, appName "demo", channel "store" and version "1.2" give qz-package
    // "demo_android:store:1.2", and device id "abc" gives qz-client "abc_demo_android".
    return UploadRequest.Builder(signedUri, uploadFile, priority)
        .addHeader("qz-token", AppConfig.getToken())
        .addHeader("qz-package", appName + "_android:" + channel + ":" + version)
        .addHeader("qz-client", deviceId + "_" + appName + "_android")
        .addHeader(
            "qz-lang",
            AppConfig.getValueWithMigration("key_language", "") as String
        )
        .addHeader(
            "qz-tz",
            AppConfig.getValueWithMigration("key_time_zone", "") as String
        )
        .build()
}

suspend fun awaitUploadFileWithMime(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int
): UploadResult {
    // Suspends until the listener reports. Success resumes with the result, and failure resumes
    // with a RuntimeException carrying the upload id, code and reason. No cancellation handler is
    // registered here, so cancelling the coroutine does not stop the upload.
    return suspendCancellableCoroutine { continuation ->
        uploadFileWithMime(
            fileOrPath,
            uuid,
            group,
            biz,
            priority,
            successCallback = { result -> continuation.resume(result) },
            failureCallback = { uploadId, code, reason ->
                continuation.resumeWithException(RuntimeException("uploadId:$uploadId, code:$code, reason:$reason"))
            }
        )
    }
}

suspend fun awaitUploadPdfFile(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int
): UploadResult {
    // Same suspend adapter as awaitUploadFileWithMime, applied to uploadPdfFile.
    return suspendCancellableCoroutine { continuation ->
        uploadPdfFile(
            fileOrPath,
            uuid,
            group,
            biz,
            priority,
            successCallback = { result -> continuation.resume(result) },
            failureCallback = { uploadId, code, reason ->
                continuation.resumeWithException(RuntimeException("uploadId:$uploadId, code:$code, reason:$reason"))
            }
        )
    }
}

/**
 * Failures are reported through failureCallback and then resume the coroutine with a
 * RuntimeException, and progress through progressCallback.
 */
suspend fun awaitUploadFileWithProgress(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    progressCallback: (Double) -> Unit,
    failureCallback: (String) -> Unit
): UploadResult {
    // The exception message carries only the reason, because uploadFileWithProgressCore passes
    // neither the upload id nor the code to its failure callback.
    return suspendCancellableCoroutine { continuation ->
        uploadFileWithProgress(
            fileOrPath,
            uuid,
            group,
            biz,
            priority,
            progressCallback,
            { reason ->
                failureCallback(reason)
                continuation.resumeWithException(RuntimeException("reason:$reason"))
            },
            successCallback = { result -> continuation.resume(result) }
        )
    }
}

/**
 * Accepts a String path or a File; any other type fails the cast with ClassCastException. The file
 * goes through the binary builder with uuid and group set even when they are empty.
 */
fun uploadFileByMime(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    successCallback: (UploadResult) -> Unit,
    failureCallback: (String, Int, String) -> Unit
) {
    val file = if (fileOrPath is String) File(fileOrPath) else fileOrPath as File
    Log2.debug("testccc   file:" + file.path)
    // Only an exact, case-sensitive "json" suffix after the last dot gets application/json, so
    // "a.json" matches while "a.JSON" and "a.txt" fall back to application/octet-stream.
    val mimeType =
        if (file.path.substringAfterLast(".") == "json") "application/json" else "application/octet-stream"
    Log2.debug("testccc   mimeType:$mimeType")
    val uploadFile =
        UploadFile.Builder.binaryFile(file, biz).setUuid(uuid).setGroup(group)
            .setFileName(file.name)
            .setMimeType(mimeType)
            .build()

    Log2.info("上传文件SDK ======== 开始上传")
    // onStart and onProgress are ignored, so the caller hears only about completion.
    UploadManager.upload(buildUploadRequest(uploadFile, priority), object : UploadListener {
        override fun onStart(uploadId: String) {}

        override fun onProgress(uploadId: String, current: Int, total: Int) {}

        override fun onSuccess(uploadId: String, result: UploadResult?) {
            // A null result is dropped, so neither callback runs for that upload.
            result?.let { successCallback(it) }
        }

        override fun onFailure(uploadId: String, code: Int, reason: String) {
            Log2.info("上传文件SDK ======== Error :$code $reason")
            failureCallback(uploadId, code, reason)
        }
    })
}

suspend fun awaitUploadFileSimple(
    fileOrPath: Any,
    biz: String
): UploadResult {
    // Passes empty uuid and group, which uploadFileWithChecksum then leaves unset, and takes its
    // default priority of 1.
    return suspendCancellableCoroutine { continuation ->
            uploadFileWithChecksum(
                fileOrPath,
                "",
                "",
                biz,
                successCallback = { result -> continuation.resume(result) },
                failureCallback = { uploadId, code, reason ->
                    continuation.resumeWithException(RuntimeException("uploadId:$uploadId, code:$code, reason:$reason"))
                }
            )
        }
}

suspend fun awaitUploadFileChecked(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int
): UploadResult {
    return suspendCancellableCoroutine { continuation ->
        uploadFileChecked(
            fileOrPath,
            uuid,
            group,
            biz,
            priority,
            successCallback = { result -> continuation.resume(result) },
            failureCallback = { uploadId, code, reason ->
                continuation.resumeWithException(RuntimeException("uploadId:$uploadId, code:$code, reason:$reason"))
            }
        )
    }
}

/**
 * Builds an image-kind UploadFile, passing 0 for both numeric builder arguments, with the MIME
 * type looked up from the path by MimeTypes.
 */
fun uploadFileWithChecksum(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int = 1,
    successCallback: (UploadResult) -> Unit,
    failureCallback: (String, Int, String) -> Unit
) {
    val file = if (fileOrPath is String) File(fileOrPath) else fileOrPath as File
    val uploadFile = UploadFile.Builder.imageFile(file, biz, 0, 0).setFileName(file.name)
        .setMimeType(MimeTypes.getMimeType(file.path))
        .build()
    // Uuid and group are applied after build() and only when non-empty, whereas the other core
    // functions set them on the builder every time.
    if (uuid.isNotEmpty()) {
        uploadFile.setUuid(uuid)
    }
    if (group.isNotEmpty()) {
        uploadFile.setGroup(group)
    }

    UploadManager.upload(buildUploadRequest(uploadFile, priority), object : UploadListener {
        override fun onStart(uploadId: String) {}

        override fun onProgress(uploadId: String, current: Int, total: Int) {}

        override fun onSuccess(uploadId: String, result: UploadResult?) {
            // As in the other core functions, a null result reaches neither callback.
            result?.let {
                successCallback(it)
            }
        }

        override fun onFailure(uploadId: String, code: Int, reason: String) {
            failureCallback(uploadId, code, reason)
        }
    })
}

/**
 * Labels the upload application/pdf whatever the file's extension and builds it through the
 * text-file builder.
 */
fun uploadPdf(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    successCallback: (UploadResult) -> Unit,
    failureCallback: (String, Int, String) -> Unit
) {
    val file = if (fileOrPath is String) File(fileOrPath) else fileOrPath as File
    val uploadFile =
        UploadFile.Builder.textFile(file, biz).setUuid(uuid).setGroup(group).setFileName(file.name)
            .setMimeType("application/pdf")
            .build()

    Log2.info("上传文件SDK ======== 开始上传")
    UploadManager.upload(buildUploadRequest(uploadFile, priority), object : UploadListener {
        override fun onStart(uploadId: String) {}

        // Progress is ignored here; only success or failure reaches the caller.
        override fun onProgress(uploadId: String, current: Int, total: Int) {

        }

        override fun onSuccess(uploadId: String, result: UploadResult?) {
            result?.let { successCallback(it) }
        }

        override fun onFailure(uploadId: String, code: Int, reason: String) {
            Log2.info("上传文件SDK ======== Error :$code $reason")
            failureCallback(uploadId, code, reason)
        }
    })

}

/**
 * Builds an archive-kind UploadFile with a path-derived MIME type. This is the only core function
 * that forwards progress, and its failure callback receives only the reason.
 */
fun uploadFileWithProgressCore(
    fileOrPath: Any,
    uuid: String,
    group: String,
    biz: String,
    priority: Int,
    progressCallback: (Double) -> Unit,
    failureCallback: (String) -> Unit,
    successCallback: (UploadResult) -> Unit
) {
    val file = if (fileOrPath is String) File(fileOrPath) else fileOrPath as File
    val uploadFile =
        UploadFile.Builder.archiveFile(file, biz).setUuid(uuid).setGroup(group)
            .setFileName(file.name)
            .setMimeType(MimeTypes.getMimeType(file.path))
            .build()

    Log2.info("上传文件SDK ======== 开始上传")
    UploadManager.upload(
        buildUploadRequest(uploadFile, priority),
        object : UploadListener {
            override fun onStart(uploadId: String) {}

            override fun onSuccess(uploadId: String, result: UploadResult?) {
                result?.let { successCallback(it) }
            }

            override fun onProgress(uploadId: String, current: Int, total: Int) {
                // The result is a fraction between 0 and 1; for example, 512 of 2048 gives 0.25.
                // Because the division is done in Double, a total of 0 yields NaN or Infinity
                // rather than an exception.
                progressCallback(current / total.toDouble())
            }

            override fun onFailure(uploadId: String, code: Int, reason: String?) {
                // A null reason is passed on as an empty string, so failureCallback always
                // receives a non-null value.
                failureCallback(reason ?: "")
            }
        })
}
