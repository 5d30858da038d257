/*
 * Transcodes audio from a Uri into a temp-file path from the service's file manager and returns
 * that File.
 */
package com.dorrerix.konwrhythm.business.upload

import android.net.Uri
import converter.FileConverter
import java.io.File

/**
 * 转换音频
 */
internal class TransformAudioCoroutine(private val service: UploadService, private val uri: Uri) {
    suspend operator fun invoke(): File {
        //临时文件
        val file = service.fileManager.copyToTemp(uri)
        // Removes whatever sits at that path before transcode writes there.
        if (file.exists()) {
            file.delete()
        }
        //音频进行格式转化
        FileConverter.transcode(uri, file)
        return file
    }
}
