/*
 * Records finished recordings in the local database and hands those not yet uploaded to background
 * upload work. saveRecord inserts a row marked not uploaded and then calls syncRecord in the same
 * coroutine, so the new row is picked up right away. insertRecordDbFromFile imports MP3 files
 * already in the recording folder once, as uploaded rows, guarded by a stored flag. syncRecord
 * turns each row that is not uploaded and whose file still exists into one-time work that needs a
 * network connection and is keyed by file name.
 */
package com.dorrerix.konwrhythm.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType.CONNECTED
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.db.AppDatabase
import com.dorrerix.konwrhythm.db.RecordEntity
import com.dorrerix.konwrhythm.worker.UploadMusicRecordWorker
import kotlinx.coroutines.GlobalScope
import timber.log.Timber
import java.io.File

/**
 * 保存录音结果到数据库
 */
fun saveRecord(context: Context, musicScoreId: String?, path: String, duration: Int) {
  // A null score id drops the recording: nothing is saved or synced.
  if (musicScoreId != null) {
    Timber.d("saveRecord $musicScoreId,$path, $duration")
    val recordEntity = RecordEntity(
        musicScoreId = musicScoreId,
        duration = duration,
        cts = System.currentTimeMillis(),
        uploaded = 0,
        path = path,
        fileName = File(path).name,
    )
    Timber.d("saveRecord: $recordEntity")
    GlobalScope.launchSafe {
      AppDatabase.getDatabase(context).recordDao().insert(recordEntity)
      syncRecord(context)
    }
  }
}

/**
 * 将录音目录中已有的 MP3 文件补录到数据库，只执行一次
 */
suspend fun insertRecordDbFromFile(context: Context) {
  // The flag is saved as true on each normal exit below, so later calls return here. If an insert
  // throws, the flag stays false and the import runs again next time.
  val dbInsert: Boolean = BaseValue.get("insertDb", false)
  Timber.d("insertRecordDbFromFile $dbInsert")
  if (dbInsert) {
    // 之前已经导入过了
    return
  }
  val dir = File(context.recordPath)
  val recordDao = AppDatabase.getDatabase(context).recordDao()
  if (!dir.exists() || !dir.isDirectory) {
    BaseValue.save("insertDb", true)
    return
  }
  // listFiles returns null when the path cannot be listed; the safe call keeps that null for the
  // check below.
  val list = dir.listFiles()?.filter {
    it.isMP3()
  }
  if (list == null) {
    BaseValue.save("insertDb", true)
    return
  }
  list.forEach {
    val duration = getAudioFileVoiceTime(it.absolutePath)
    // Imported rows are marked uploaded = 1, so syncRecord never queues them. Their score id and
    // file name are not set here.
    RecordEntity(
        cts = it.lastModified(),
        uploaded = 1,
        path = it.absolutePath,
        duration = duration.toInt()
    ).apply {
      recordDao.insert(this)
    }
  }
  BaseValue.save("insertDb", true)
}

/**
 * 同步未上传的录音，交给后台任务上传
 */
suspend fun syncRecord(context: Context) {
  val recordDao = AppDatabase.getDatabase(context).recordDao()
  val list = recordDao.getNotUploaded()
  Timber.d("syncRecord: $list")
  list.forEach {
    // 没有文件则跳过
    if (!File(it.path).exists()) {
      // A skipped row stays not uploaded and is tried again on the next sync.
      return@forEach
    }
    workDataOf(
        "key_music_score_id" to it.musicScoreId,
        "key_music_record_path" to it.path,
        "key_music_record_duration" to it.duration,
        "key_music_record_id" to it.id
    ).apply {
      // 后台上传MP3
      val uploadFileWork = OneTimeWorkRequestBuilder<UploadMusicRecordWorker>()
          .setConstraints(
              Constraints.Builder().setRequiredNetworkType(CONNECTED).build()
          )
          .setInputData(this)
          .build()
      // Unique work named by the file name with KEEP means that calling syncRecord again while
      // that file's upload is pending or running adds no duplicate.
      WorkManager.getInstance(context)
          .enqueueUniqueWork(
              it.fileName, ExistingWorkPolicy.KEEP, uploadFileWork
          )
    }
  }
}
