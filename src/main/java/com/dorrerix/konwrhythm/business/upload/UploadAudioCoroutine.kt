/*
 * Runs one audio upload: marks the floating view as transforming with the default audio cover,
 * transcodes the file, resolves its MIME type, uploads it, then sends the returned url with
 * metadata and duration through sendUrlHelper.
 */
package com.dorrerix.konwrhythm.business.upload

import androidx.core.net.toUri
import com.dorrerix.konwrhythm.R
import converter.FileConverter
import logging.Logger
import status.UploadStatus

/**
 * 上传音频的协程
 */
internal class UploadAudioCoroutine(
    private val service: UploadService,
    private val audioUploader: UploadService.AudioUploader,
    private val meta: UploadService.MediaMeta
) {
    suspend operator fun invoke() {
        // Status and cover are set before transcoding so the view reflects this step while it
        // runs.
        service.floatViewController?.floatingView?.setUploadStatus(UploadStatus.TRANSFORM)
        service.floatViewController?.floatingView?.setUploadCover(R.drawable.upload_audio_cover)

        val file = audioUploader.transformAudio(uri = meta.uri)
        val uri = file.toUri()
        // An unknown type aborts before any upload, throwing IllegalArgumentException.
        val mime = FileConverter.getMimeType(uri) ?: throw IllegalArgumentException("上传失败, 未知的文件类型")
        Logger.log("uploadAudio $file ,$mime")
        val url = service.uploadFileHelper(file)
        val _uploadFileMetaInfo = service.getMetaInfoHelper(meta, uri)
        val audioDuration = FileConverter.getDuration(uri)
        // The second argument is passed as null for audio.
        service.sendUrlHelper(
            url,
            null,
            _uploadFileMetaInfo,
            duration = audioDuration,
            mime
        )
    }
}
