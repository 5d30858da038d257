package storage

import android.os.Environment
import java.io.File

/** Shared folders that a file scan can still walk under scoped storage (Android 11+). */
object StorageDirectories {

    fun getDirectories(): List<File> = listOf(
        Environment.DIRECTORY_DOWNLOADS,
        Environment.DIRECTORY_DOCUMENTS,
    ).map { Environment.getExternalStoragePublicDirectory(it) }
}
