/*
 * Runs as a background WorkManager job that takes a music score's id, file name and local path
 * from the input data, hands the file to uploadPdf, then posts the returned url together with the
 * id to "/musicscore/upload". A missing input key, or any exception during the upload or the post,
 * ends the job with Result.failure, so WorkManager does not retry it.
 */
package com.dorrerix.konwrhythm.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dorrerix.konwrhythm.utils.uploadPdf
import com.dorrerix.network.Network
import timber.log.Timber
import java.io.File

class UploadMusicScoreWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val id = inputData.getString("key_music_score_id")
        val fileName = inputData.getString("key_music_score_file_name")
        val path = inputData.getString("key_music_score_path")

        // All three keys must be present, though an empty string still passes this check.
        if (id == null || path == null || fileName == null) {
            return Result.failure()
        }
        Timber.d("UploadMusicScoreWorker id: $id path:$path")
        try {
            val result = uploadPdf(File(path), fileName)
            Timber.d("UploadMusicScoreWorker url: ${result.url}")
            Network.postOnly(
                "/musicscore/upload",
                mapOf(
                    "id" to id,
                    "musicScoreUrl" to result.url
                ),
                false
            )
            return Result.success()
        } catch (e: Exception) {
            Timber.d("UploadMusicScoreWorker failure: ${e.message}")
            return Result.failure()
        }
    }
}
