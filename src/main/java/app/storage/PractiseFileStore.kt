/*
 * Resolves storage locations for cache, downloads, recordings and uploads, using the application
 * instance's directories. The download and recorder directories prefer app-specific external
 * storage and otherwise use a same-named folder under internal files. uploadDir builds on
 * resolveCacheDir.
 */
package app.storage

import android.content.Context
import android.os.Environment
import logging.Logger
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.data.entity.PractiseEntity
import java.io.File

object PractiseFileStore {
    /**
     * With null, returns the cache root. Otherwise it returns cacheDir/arg after ensuring only its
     * parent exists, so the named folder itself is not created here.
     */
    fun resolveCacheDir(arg: String?): File {
        val context = KnowrhythmApplication.instance
        val cacheDir = if (arg == null) {
            context.cacheDir
        } else {
            val folder = File(context.cacheDir, arg)
            Logger.log("jdoe log pdf ${folder.parentFile?.absolutePath}")
            if (folder.parentFile?.exists() != true) {
                folder.parentFile?.mkdirs()
            }
            folder
        }
        return cacheDir
    }

    fun downloadDir(arg: String? = null): File {
        val context = KnowrhythmApplication.instance
        // Falls back to the internal files directory when external storage is unavailable
        val baseDir =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.apply { mkdirs() }
                ?.takeIf { it.exists() } ?: File(filesDir(), Environment.DIRECTORY_DOWNLOADS)
                .apply { mkdirs() }
        // With arg, returns a created subfolder of the base and skips the log line.
        if (arg != null) {
            return File(baseDir, arg).apply { mkdirs() }
        }
        Logger.log("File log getDownloadDir ${baseDir.absoluteFile}")
        return baseDir
    }

    fun filesDir(): File {
        return KnowrhythmApplication.instance.filesDir
    }

    /**
     * Uses the given context's cache dir rather than the application's; the name is the practise
     * id plus .mp3, e.g. 42.mp3.
     */
    fun audioCacheFile(ctx: Context, practise: PractiseEntity): File {
        return File(ctx.cacheDir, "${practise.id}.mp3")
    }

    fun recorderDir(): File {
        val context = KnowrhythmApplication.instance
        // Falls back to the internal files directory when external storage is unavailable
        val dir =
            context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.apply { mkdirs() }
                ?.takeIf { it.exists() } ?: File(filesDir(), Environment.DIRECTORY_MUSIC)
                .apply { mkdirs() }
        // Recordings go into a recorder_audios subfolder, created when missing.
        val subDir = File(dir, "recorder_audios")
        if (!subDir.exists()) subDir.mkdirs()
        return subDir
    }

    fun uploadDir(): File {
        // resolveCacheDir creates only the parent, so mkdirs here creates the upload folder
        // itself.
        return (resolveCacheDir("upload").apply { mkdirs() })
    }
}
