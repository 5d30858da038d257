/*
 * Reads an Int metadata value from the video, then hands it with the Uri to the uploader's
 * compressVideo and returns the compressed File.
 */
package com.dorrerix.konwrhythm.business.upload

import android.net.Uri
import metadata.MetadataReader
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 转换视频
 */
internal class TransformVideoCoroutine(private val uri: Uri, private val videoUploader: UploadService.VideoUploader) {

    suspend operator fun invoke(): File {
        val rotation =  Ref.ObjectRef<Int?>()
        MetadataReader.read(
            uri,
            block = ReadIntMetadataAction(rotation)
        )
        // rotation.element is null unless the block ran.
        return videoUploader.compressVideo(uri = uri, rotation.element)
    }
}
