package com.dorrerix.konwrhythm.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Folder holding the score files: the app's external Downloads folder, or files/Download when no
 * external storage is mounted. Callers create it when missing.
 */
fun Context.getDownloadDir(): File =
    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(filesDir, Environment.DIRECTORY_DOWNLOADS)

fun File.isMP3(): Boolean = extension.equals("mp3", ignoreCase = true)
