/*
 * Reads metadata from a video URI on the IO dispatcher. It opens a read-only file descriptor,
 * either directly for file: URIs or through the content resolver for other schemes. It then points
 * a MediaMetadataRetriever at that descriptor and lets VideoMetaDataParser deliver the result to
 * the callback. The descriptor is closed once parsing ends.
 */
package upload2

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import logging.Logger as Log2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException

object VideoMetadataReader {

    suspend fun readMetadata(
        uri: Uri,
        context: Context = KnowrhythmApplication.getContext(),
        callback: (VideoMetaData) -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            // file: URIs are opened from their path; any other scheme, such as content:, is
            // resolved through the context's content resolver.
            val isFileScheme = ContentResolver.SCHEME_FILE.equals(uri.scheme)
            val fd: ParcelFileDescriptor? = if (isFileScheme) {
                val f = File(uri.path ?: "")
                try {
                    ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)
                } catch (e: Exception) {
                    Log2.error("File not found. uri=$uri")
                    // A missing file is rethrown as IllegalArgumentException with the original
                    // cause attached, while any other failure propagates unchanged.
                    if (e is FileNotFoundException) {
                        throw IllegalArgumentException("File not found. uri=$uri, msg=${e.message}", e)
                    } else {
                        throw e
                    }
                }
            } else {
                try {
                    context.contentResolver.openFileDescriptor(
                        uri,
                        "r",
                    )
                } catch (e: Exception) {
                    if (e is FileNotFoundException) {
                        throw IllegalArgumentException("File not found. uri=$uri, msg=${e.message}", e)
                    } else {
                        throw e
                    }
                }
            }
            // openFileDescriptor may return null; in that case the method returns without ever
            // calling the callback.
            if (fd == null) {
                return@withContext
            }

            // use closes the descriptor after parsing, even when parsing throws.
            fd.use {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(fd.fileDescriptor)
                VideoMetaDataParser.parse(retriever, callback)
            }
        }
    }
}
