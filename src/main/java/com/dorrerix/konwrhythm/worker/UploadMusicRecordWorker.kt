/*
 * Runs under WorkManager to upload a recording file, report its URL, score id and duration to
 * "/soundrecording/upload", and then mark the local record row as uploaded through the record DAO.
 * The steps run in this order, so a row is marked only after both network calls have returned
 * without throwing.
 */
package com.dorrerix.konwrhythm.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorrerix.konwrhythm.db.AppDatabase
import upload2.uploadRecording
import com.dorrerix.network.Network
import java.io.File
import timber.log.Timber

class UploadMusicRecordWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // The -1 default makes a missing record id fail, as does a missing or empty score id or
        // path below.
        val recordId = inputData.getInt("key_music_record_id", -1)
        if (recordId < 0) return Result.failure()
        val id = inputData.getString("key_music_score_id")
        if (id.isNullOrEmpty()) return Result.failure()
        val path = inputData.getString("key_music_record_path")
        if (path.isNullOrEmpty()) return Result.failure()
        // A missing duration is sent as 0.
        val duration = inputData.getInt("key_music_record_duration", 0)
        Timber.d("UploadMusicRecordWorker id: $id path:$path")
        try {
            val recordUrl = uploadRecording(File(path)).url
            Timber.d("UploadMusicRecordWorker url: $recordUrl")
            Network.postOnly(
                "/soundrecording/upload",
                mapOf(
                    "duration" to duration,
                    "musicScoreId" to id,
                    "soundRecordingUrl" to recordUrl
                ), false)
            val db = AppDatabase.getDatabase(applicationContext)
            val dao = db.recordDao()
            dao.upload(recordId)
            return Result.success()
        } catch (e: Exception) {
            Timber.d("UploadMusicRecordWorker failure: ${e.message}")
            // Failure is not retried, and the row stays unmarked when the upload or the report
            // threw.
            return Result.failure()
        }
    }
}
