package com.dorrerix.konwrhythm.business.upload

import android.accounts.NetworkErrorException
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.dorrerix.konwrhythm.business.upload.UploadService.MediaMeta
import event.MediaAction
import event.MediaEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import remote.FileUploader
import status.UploadState
import app.util.showToast
import util.FileInfo
import java.io.File

class UploadService {

    inner class VideoUploader() {

        private suspend fun UploadService.uploadVideoCoroutine(
            meta: MediaMeta,
        ) {
            val originPath = meta.uri.path
            val originFile = originPath?.let {
                File(originPath)
            }
            Logger.info("testccc   uploadVideo:${originFile?.path}, ${originFile?.exists()}")
            // The cover is taken from the original URI before compression.
            val snapFilePath = setVideoCover(meta.uri);
            val compressedFile = compressFile(meta.uri)
            val compressedUri = Uri.fromFile(compressedFile)
            // An unrecognised type aborts the upload before any network transfer starts.
            val extension = FileInfo.getFileType(compressedUri)
                ?: throw IllegalArgumentException("上传失败, 未知的文件类型")

            // 上传视频文件
            val videoUrl = uploadFileHelper(compressedFile)
            // Metadata is read from the compressed file, so the reported size and duration
            // describe what was uploaded, not the source.
            val mediaMeta = getMetaInfoHelper(meta, Uri.fromFile(compressedFile))
            val fileSize = FileInfo.getFileSize(Uri.fromFile(compressedFile))

            sendUrlHelper(videoUrl, snapFilePath, mediaMeta, fileSize, extension)
        }
    }

}

class MediaMetaReader(
    private val ref: Ref.ObjectRef<MediaMeta>,
    private val meta: MediaMeta,
    private val uri: Uri
) : (MediaMetadataRetriever) -> Unit {
    /**
     * Reads width, height and duration from the retriever and stores the result in ref, keeping
     * uploadType from the incoming meta.
     */
    override fun invoke(it: MediaMetadataRetriever) {
        //获取视频的宽度
        val width: Int = it.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
        )?.toInt() ?: 0
        //获取视频的高度
        val height: Int = it.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        )?.toInt() ?: 0
        ///获取视频时长
        val duration: Long = it.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )?.toLong() ?: 0L
        // Missing width, height or duration fall back to 0 here rather than failing; the URI is
        // the one passed in, not meta.uri.
        ref.element = MediaMeta(width, height, duration, meta.uploadType, uri)
    }

}

private suspend fun UploadService.sendUrlCoroutine() {
    // Suspends for 1.5 seconds before publishing the event and showing success.
    delay(1500)
    // Throws if getUploadResult() is null, so the event, toast and float-view updates after it
    // only run when a result exists.
    zr.c_2.c().k(MediaEvent(getUploadResult()!!, MediaAction.CREATE))
    showToast(this, "音视频上传成功")
    getFloatViewController()?.floatingView?.applyStatus(UploadState.SUCCEED)
    getFloatViewController()?.dismissDelay()
}

private suspend fun UploadService.uploadFileToServer(file: File): String =
    suspendCancellableCoroutine { continuation ->
        FileUploader.upload(file, "rhythm_video", 1, { _, current, total ->
            //进度回调
            val progress = current.toFloat() / total.toFloat()
            Logger.debug("upload progress = $progress")
            getFloatViewController()?.floatingView?.setProgress(progress)
        }, { id, code, reason ->
            //失败回调
            continuation.resumeWithException(
                NetworkErrorException(
                    "upload failed,code=$code, id=$id, reason=$reason"
                )
            )
        }) {
            //上传成功，拿到上传的资源id
            Logger.debug("uploadFile success")
            // Completes the suspended upload with the returned resource id; the failure callback
            // instead resumes with a NetworkErrorException, so only one outcome reaches the
            // caller.
            continuation.resume(it.resourceId)
        }
    }
