/*
 * Exports a local file either by letting the user pick a destination on the system create-document
 * screen or by sharing it through a chooser. createDocument suspends the caller and stores its
 * continuation and the source path in shared object state. The activity must forward its result to
 * handleSaveResult, which copies the file and resumes the caller. Request code 301 ties the two
 * together, and only one export can be pending at a time.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger as Log2
import com.dorrerix.base.fileprovider.FileProviderUtil

object FileExportHelper {
    private var pendingContinuation: CancellableContinuation<Boolean>? = null
    private var pendingFilePath: String = ""

    fun handleSaveResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are left for other handlers.
        if (requestCode != 301) return

        try {
            if (resultCode != Activity.RESULT_OK) {
                pendingContinuation?.resume(false)
                return
            }

            val sourceFile = File(pendingFilePath)
            // A missing or empty source file counts as a failed export.
            if (!sourceFile.exists() || sourceFile.length() == 0L) {
                pendingContinuation?.resume(false)
                return
            }

            try {
                sourceFile.inputStream().use { input ->
                    activity.contentResolver.openOutputStream(data?.data!!)?.use { output ->
                        input.copyTo(output)
                    }
                }
                pendingContinuation?.resume(true)
            } catch (e: IOException) {
                Log2.logError(e)
                pendingContinuation?.resume(false)
            }
        } finally {
            pendingFilePath = ""
        }
    }

    suspend fun createDocument(activity: Activity, filePath: String): Boolean {
        return suspendCancellableCoroutine<Boolean> { cont: CancellableContinuation<Boolean> ->
            pendingContinuation = cont
            pendingFilePath = filePath
            // The suggested name is the last path segment, so /data/x/report.pdf gives report.pdf.
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .setType("*/*")
                .putExtra(Intent.EXTRA_TITLE, filePath.split("/").last())

            activity.startActivityForResult(intent, 301)
        }
    }


    fun shareFile(activity: Activity, filePath: String) {
        val file: File = File(filePath)
        Log2.log("testccc   file:" + file.path)


        // The extension is the text after the last dot, so "a.tar.gz" gives "gz"; with no dot, the
        // whole path is used.
        val extension = filePath.substringAfterLast(".")
        var mimeType: String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (mimeType == null) {
            // An unknown extension gets a made-up type, so "gz" would become application/x-gz.
            mimeType = "application/x-$extension"
        }
        Log2.log("testccc   mimeType:" + mimeType)

        val share = Intent()
        share.action = Intent.ACTION_SEND

        // The file is shared through a content Uri from FileProviderUtil rather than a file
        // path.
        share.putExtra(Intent.EXTRA_STREAM, FileProviderUtil.getUriForFile(activity, file))

        share.type = mimeType
        val chooserIntent: Intent = Intent.createChooser(share, "选择应用发送")
        activity.startActivity(chooserIntent)

    }
}
