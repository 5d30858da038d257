/*
 * Runs under WorkManager to download the file at the URL given as "key_music_score_url" and
 * returns its local absolute path as output data under "KEY_MUSIC_SCORE_DOWNLOAD_PATH" for whoever
 * observes the work result.
 */
package com.dorrerix.konwrhythm.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.util.downloadFile
import timber.log.Timber

class DownloadMusicScoreWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val url = inputData.getString("key_music_score_url") ?: return Result.failure()
        Timber.d("DownloadMusicScoreWorker doWork url: $url")
        return try {
            val file = downloadFile(url)
            Timber.d("DownloadMusicScoreWorker doWork file: ${file.absolutePath}")
            Result.success(
                workDataOf(
                    "KEY_MUSIC_SCORE_DOWNLOAD_PATH" to file.absolutePath
                )
            )
        } catch (e: Exception) {
            Timber.d("DownloadMusicScoreWorker doWork failure: ${e.message}")
            // Any exception ends in failure, not retry, so WorkManager will not run this work
            // again.
            Result.failure()
        }
    }
}
