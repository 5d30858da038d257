package com.dorrerix.base.utils

import upload.MimeTypes

/**
 * Content type of a multipart file part, from the file's extension.
 */
object MultipartHttpEntity {
    fun parseContentType(path: String): String = MimeTypes.getMimeType(path)
}
