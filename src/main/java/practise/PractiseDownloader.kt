/*
 * Returns a practise entry's recording as a local cache file, or null when it has no URL or the
 * fetch fails. A cached file is returned without showing a dialog; otherwise a loading dialog
 * covers a download, copy and rename run on the IO dispatcher.
 */
package practise

import android.content.Context
import app.util.downloadFile
import com.dorrerix.konwrhythm.data.entity.PractiseEntity
import logging.Logger as Log2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import app.plugin2.LoadingDialog
import app.storage.PractiseFileStore

object PractiseDownloader {
    suspend fun downloadPractise(context: Context, entity: PractiseEntity) : File? {
        val url = entity.soundRecordingUrl
        if (url.isNullOrEmpty()) return null

        // 已下载过则直接返回本地文件
        val file = PractiseFileStore.audioCacheFile(context,entity)
        if (file.exists()) return file

        var dialog: LoadingDialog? = null
        try {
            dialog = LoadingDialog(context)
            dialog.show()

            withContext(Dispatchers.IO) {
                val download = downloadFile(url)
                // The copy goes to a side file first and is renamed into place only once complete.
                val part = File(file.path + ".part")
                // overwrite = true lets a retry replace a ".part" file left by an earlier failed
                // attempt.
                download.copyTo(part, overwrite = true)
                // A failed rename lands in the catch below, so the method returns null.
                if (!part.renameTo(file)) throw IOException("rename failed")
                download.delete()
            }
            return file
        } catch (e: Exception) {
            Log2.e(e, "downloadPractise failed")
        } finally {
            dialog?.dismiss()
        }

        return null
    }
}
