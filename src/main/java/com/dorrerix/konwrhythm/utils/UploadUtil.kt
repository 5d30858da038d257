/*
 * Turns the callback-driven Uploader into suspend functions for a score PDF, a recording and a
 * score cover. Each builds an UploadFile and wraps it with getRequest into a Request carrying the
 * token and client headers. It then enqueues the Request and lets the listener resume the
 * suspended coroutine once, with a result, an exception or a cancellation. The three differ only
 * in field name, mime type, UUID and the privacy value handed to getRequest.
 */
package com.dorrerix.konwrhythm.utils

import android.net.Uri
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MultipartHttpEntity
import com.dorrerix.konwrhythm.base.Constants
import com.dorrerix.sdk.uploader.Request
import com.dorrerix.sdk.uploader.UploadFile
import com.dorrerix.sdk.uploader.UploadListener
import com.dorrerix.sdk.uploader.UploadResult
import com.dorrerix.sdk.uploader.Uploader
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// Builds an upload request carrying the client identification headers.
private fun getRequest(uploadFile: UploadFile, privacy: Int): Request {
    // Values are read from BaseValue on every call, so a new token, language or time zone applies
    // to the next upload.
    val deviceId = BaseValue.get("key_device_id", "")
    val version = BaseValue.get("key_version", "")
    val channel = BaseValue.get("key_channel", "")
    val appName = BaseValue.appName
    val builder = Request.Builder(Uri.parse(Constants.UPLOAD_HOST), uploadFile, privacy)
        .addHeader("qz-token", BaseValue.token)
        .addHeader("qz-package", "${appName}_android:$channel:$version")
        .addHeader("qz-client", "${deviceId}_${appName}_android")
        .addHeader("qz-lang", BaseValue.get("key_language", ""))
        .addHeader("qz-tz", BaseValue.get("key_time_zone", ""))
    return builder.build()
}

/**
 * Suspends until the listener's onSuccess, onError or onCancelled ends it. A non-null UploadResult is
 * returned, and an error is thrown as a RuntimeException.
 */
suspend fun uploadPdf(file: File, id: String) = suspendCancellableCoroutine<UploadResult> {
    // The id becomes the upload's UUID; the other two upload functions set none.
    val uploadFile = UploadFile.Builder.newPdf(file, "music_score_pdf")
        .setFileName(file.name)
        .setMimeType("application/pdf")
        .setUUID(id)
        .build()
    Uploader.enqueue(getRequest(uploadFile, 0), object : UploadListener {
        override fun onStarted(uploadId: String?) {
        }

        override fun onCancelled(uploadId: String?) {
            // Cancelling the continuation makes the awaiting caller get a CancellationException
            // instead of a value.
            it.cancel()
        }

        override fun onSuccess(uploadId: String?, result: UploadResult?) {
            if (result != null) {
                it.resume(result)
            } else {
                it.resumeWithException(RuntimeException("Upload returned no result"))
            }
        }

        override fun onError(uploadId: String?, code: Int, reason: String?) {
            // The numeric code is dropped, and a null reason yields an exception with a null
            // message.
            it.resumeWithException(RuntimeException(reason))
        }

        // Start and progress events are ignored, so callers learn only the final outcome.
        override fun onProgress(uploadId: String?, uploadedSize: Int, totalSize: Int) {
        }

    })
}

suspend fun uploadRecord(file: File) = suspendCancellableCoroutine<UploadResult> {
    val uploadFile = UploadFile.Builder.newPdf(file, "music_recording")
        .setFileName(file.name)
        .setMimeType(MultipartHttpEntity.parseContentType(file.path))
        .build()
    Uploader.enqueue(getRequest(uploadFile, 0), object : UploadListener {
        override fun onStarted(uploadId: String?) {
        }

        override fun onCancelled(uploadId: String?) {
            it.cancel()
        }

        override fun onSuccess(uploadId: String?, result: UploadResult?) {
            if (result != null) {
                it.resume(result)
            } else {
                it.resumeWithException(RuntimeException("Upload returned no result"))
            }
        }

        override fun onError(uploadId: String?, code: Int, reason: String?) {
            it.resumeWithException(RuntimeException(reason))
        }

        override fun onProgress(uploadId: String?, uploadedSize: Int, totalSize: Int) {
        }

    })
}

suspend fun uploadScoreCover(file: File) = suspendCancellableCoroutine<UploadResult> {
    // Covers use the same field name as recordings; what sets them apart here is privacy 1 in the
    // request.
    val uploadFile = UploadFile.Builder.newPdf(file, "music_recording")
        .setFileName(file.name)
        .setMimeType(MultipartHttpEntity.parseContentType(file.path))
        .build()
    Uploader.enqueue(getRequest(uploadFile, 1), object : UploadListener {
        override fun onStarted(uploadId: String?) {
        }

        override fun onCancelled(uploadId: String?) {
            it.cancel()
        }

        override fun onSuccess(uploadId: String?, result: UploadResult?) {
            if (result != null) {
                it.resume(result)
            } else {
                it.resumeWithException(RuntimeException("Upload returned no result"))
            }
        }

        override fun onError(uploadId: String?, code: Int, reason: String?) {
            it.resumeWithException(RuntimeException(reason))
        }

        override fun onProgress(uploadId: String?, uploadedSize: Int, totalSize: Int) {
        }

    })
}
