/*
 * Maps a file name to a MIME type by its extension, or null when unknown.
 */
package app.storage

import android.webkit.MimeTypeMap

object MimeTypes {
    fun mimeTypeOf(fName: String): String? {
        val type = MimeTypeMap.getFileExtensionFromUrl(fName)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
    }
}
