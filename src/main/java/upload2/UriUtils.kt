/*
 * Resolves Android uris into local files and file facts: copying content into files and reading
 * MIME type, size, audio or video class and extension. Content uris go through the ContentResolver
 * of KnowrhythmApplication.instance or a passed Context. Other uris go through their path or the
 * MimeTypes lookup. Several lookups catch resolver errors and return null, -1 or "" instead of
 * throwing.
 */
package upload2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import upload.MimeTypes
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object UriUtils {
    /**
     * Path of the file a uri names: a file uri gives its own path, a content uri is copied into
     * the cache dir under its display name. "" when the content can't be read.
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String {
        if ("file" == uri.scheme) return uri.path.orEmpty()
        val name = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment ?: return ""
        // File(name).name keeps only the last name part, so a/b.mp3 is written as b.mp3 in the
        // cache dir, overwriting any earlier file of that name.
        val file = File(context.cacheDir, File(name).name)
        return runCatching {
            // A null stream throws at !!, which runCatching turns into "".
            context.contentResolver.openInputStream(uri)!!.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            }
            file.absolutePath
        }.getOrDefault("")
    }

    /**
     * @param file 复制到的目标文件
     */
    suspend fun copyToFile(
        uri: Uri,
        file: File,
        activity: Context = KnowrhythmApplication.instance
    ) {
        // Unit is a single object, so every copyToFile call on any thread waits on the same lock,
        // and copies run one at a time.
        synchronized(Unit) {
            with(CloseHelper) {
                // A null descriptor skips the copy without any error.
                activity.contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
                    val stream = FileInputStream(fd.fileDescriptor)
                    FileOutputStream(file).use { output -> stream.copyTo(output) }
                    stream.close()
                    fd.close()
                }
            }
        }
    }

    fun Uri.getMimeType(): String? {
        val mimeType: String? =
            if ("content" == scheme) {
                // Resolver errors become null instead of propagating.
                runCatching { KnowrhythmApplication.instance.contentResolver.getType(this) }
                    .getOrNull()
            } else {
                MimeTypes.getMimeType(this.toString())
            }
        return mimeType
    }

    /*
    return >=0的长度
    return -1 路径不存在或路径没有权限读取
 */
    fun Uri.getFileSize(): Long {
        // Content uris read the SIZE column of the first row; a failing query or read yields -1.
        return if ("content" == scheme) {
            runCatching {
                with(CloseHelper) {
                    KnowrhythmApplication.instance.contentResolver.query(this@getFileSize, null, null, null, null)?.use { cursor ->
                        val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                        cursor.moveToFirst()
                        cursor.getLong(sizeIndex)
                    } ?: -1L
                }
            }.getOrNull() ?: -1
        } else {
            // Other schemes read the path as a file; a null path or a missing file leaves -1.
            var size = -1L
            path?.let {
                File(path).let {
                    if (it.exists()) {
                        size = it.length()
                    }
                }
            }
            size
        }
    }

    fun Uri.isAudio(): Boolean {
        val mime = getMimeType()
        // ?: binds tighter than <, so a null MIME type gives -1 < 0 and false, while audio/mpeg
        // has index 0 and gives true.
        return if (mime?.indexOf("audio") ?: -1 < 0) false else true
    }

    fun Uri.isVideo(): Boolean {
        val mime = getMimeType()
        return (mime?.indexOf("video") ?: -1) >= 0
    }

    fun Uri.getFileExtension(): String? {
        // 首先尝试从URI路径中获取扩展名
        val extension = MimeTypeMap.getFileExtensionFromUrl(this.toString())
        if (extension.isNotEmpty()) {
            return extension
        }

        // 回退到使用MIME类型获取扩展名
        val mimeType = this.getMimeType() ?: return null
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

}
