package ij

import android.net.Uri
import android.webkit.MimeTypeMap
import logging.Logger
import upload2.UriUtils.getFileExtension
import upload2.UriUtils.getMimeType
import upload2.UriUtils.isVideo as isVideoType

/** Tells whether a picked media address is a video: by its content type, or by its file extension. */
object VideoTypeChecker {
    /** Logs the address with the type the resolver gives for it. */
    fun checkUri(uri: Uri) {
        Logger.debug("checkUri $uri ${uri.getMimeType()}")
    }

    fun isVideo(uri: Uri): Boolean = uri.isVideoType()

    fun isVideoFile(uri: Uri): Boolean {
        val extension = uri.getFileExtension() ?: return false
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.startsWith("video/") == true
    }
}
