/*
 * Names, locates and measures recordings kept in a recorder_audios folder under the app's external
 * music directory. New names get a hyphen, a random UUID and .mp3, and getRecordFileName strips
 * that suffix back off.
 */
package com.dorrerix.konwrhythm.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID
import timber.log.Timber

val Context.recordPath: String
    get() {
        return "${getExternalFilesDir(Environment.DIRECTORY_MUSIC)}/recorder_audios"
    }

/**
 * 生成新的文件名
 */
fun generateRecordFileName(name: String) = "$name-${UUID.randomUUID()}.mp3"

/**
 * 获取音频文件名
 */
fun File.getRecordFileName(): String {
    return try {
        // Removes 41 characters, a hyphen, the 36-character UUID and .mp3, so "take-<uuid>.mp3"
        // gives "take". Names that are too short throw, and the full name is returned instead.
        name.substring(0, name.length - UUID.randomUUID().toString().length - 5)
    } catch (e: Exception) {
        name
    }
}

fun getRecordFile(context: Context, fileName: String): File {
    val path = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "recorder_audios")
    // Creates the folder on first use so that the returned File points into an existing directory.
    if (!path.exists()) path.mkdir()
    return File(path, fileName)
}

/**
 * 获取音频时长(毫秒)
 */
fun getAudioFileVoiceTime(filePath: String): Long {
    // An empty path returns 0, and so does any IOException raised while opening or preparing.
    if (filePath.isEmpty()) {
        return 0
    }
    var time: Long = 0
    // The duration is read in milliseconds after MediaPlayer prepares the file synchronously.
    val mediaPlayer = MediaPlayer()
    try {
        val fis = FileInputStream(File(filePath))
        mediaPlayer.setDataSource(fis.fd)
        mediaPlayer.prepare()
        time = mediaPlayer.duration.toLong()
    } catch (e: IOException) {
        Timber.d("exception: ${e.message}")
    }
    mediaPlayer.stop()
    mediaPlayer.reset()
    mediaPlayer.release()
    return time
}
