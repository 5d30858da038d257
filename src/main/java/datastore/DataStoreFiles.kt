/*
 * Builds a file path inside the app files directory's datastore folder.
 */
@file:JvmName("DataStoreFiles")

package datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File {
    return File(
        applicationContext.filesDir,
        "datastore/$fileName"
    )
}
