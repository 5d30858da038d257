/*
 * Keeps music score files in the download directory under their file names, and moves them to and
 * from a server through background work. Local copies come from a path or from a finished
 * download, and both post an event. Sync checks each entity's url and local file to choose uploads
 * or downloads, and each is queued as unique work named by the entity id with a network
 * constraint. A per-file scroll speed is kept in BaseValue and is removed along with the file.
 */
package com.dorrerix.konwrhythm.storage

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.event.DownloadPdfSuccess
import com.dorrerix.konwrhythm.event.RefreshHomeScoreEvent
import com.dorrerix.konwrhythm.utils.getDownloadDir
import com.dorrerix.konwrhythm.worker.DownloadMusicScoreWorker
import com.dorrerix.konwrhythm.worker.UploadMusicScoreWorker
import java.io.File
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class MusicScoreStorage(private val context: Context) {

    /**
     * Creates the directory on first use, but mkdir makes only the last level, so the parent must
     * already exist.
     */
    private fun getFile(fileName: String): File {
        val dir = context.getDownloadDir()
        if(!dir.exists()) {
            dir.mkdir()
        }
        return File(dir, fileName)
    }

    fun add(fileName: String, path: String) {
        Timber.d("save: $fileName")
        val sourceFile = File(path)
        val file = getFile(fileName)
        sourceFile.copyTo(file, overwrite = true)
        // Posted after the copy, so listeners can already see the new file.
        EventBus.getDefault().post(RefreshHomeScoreEvent())
    }

    fun addFromDownload(file: File, fileName: String) {
        try {
            file.copyTo(getFile(fileName), overwrite = true)
            // The downloaded file is deleted only after the copy succeeds. If the copy throws, the
            // exception is dropped, the source stays and no event is posted.
            file.delete()
            EventBus.getDefault().post(DownloadPdfSuccess(fileName))
            Timber.d("MusicScoreStorage addFromDownload success")
        } catch (e: Exception) { }
    }

    fun get(fileName: String): File {
        Timber.d("get: $fileName")
        return getFile(fileName)
    }

    fun delete(entity: MusicScoreEntity) {
        Timber.d("delete: ${entity.fileName}")
        val file = getFile(entity.fileName)
        file.delete()
        // Also clears the stored speed, so a later file with the same name starts at the default
        // of 0.
        BaseValue.removeValueForKey(toSpeedKey(entity.fileName))
    }

    fun deleteList(list: List<MusicScoreEntity>) {
        list.forEach { delete(it) }
    }

    private fun getConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    private fun upload(entity: MusicScoreEntity) {
        val data = workDataOf(
            "key_music_score_id" to entity.id,
            "key_music_score_file_name" to entity.fileName,
            "key_music_score_path" to getFile(entity.fileName).absolutePath
        )
        // With KEEP, an unfinished work already queued under the same id stays in place and this
        // request is dropped.
        val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<UploadMusicScoreWorker>()
            .setConstraints(getConstraints())
            .setInputData(data)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(entity.id, ExistingWorkPolicy.KEEP, request)
    }

    fun download(entity: MusicScoreEntity) {
        Timber.d("download libraryFile")
        // Smart scores keep their name as is, while others get .pdf appended, so fileName song
        // becomes library-song.pdf.
        val libraryFileName = if(entity.smartScore) "library-${entity.fileName}" else "library-${entity.fileName}.pdf"
        val libraryFile = File(context.getDownloadDir(), libraryFileName)

        // A copy already in the download directory is reused without any network work.
        if(libraryFile.exists()) {
            Timber.d("download libraryFile exists")
            libraryFile.copyTo(getFile(entity.fileName), overwrite = true)
        }else {
            Timber.d("download libraryFile not exists")
            val data = workDataOf(
                "key_music_score_url" to entity.musicScoreUrl,
            )
            val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<DownloadMusicScoreWorker>()
                .setConstraints(getConstraints())
                .setInputData(data)
                .build()
            val manager = WorkManager.getInstance(context)
            manager.enqueueUniqueWork(entity.id, ExistingWorkPolicy.KEEP, request)
            // observeForever has no lifecycle, so the observer removes itself once the work
            // reaches a finished state or a callback has a null value.
            val workInfoLiveData = manager.getWorkInfoByIdLiveData(request.id)
            workInfoLiveData
                .observeForever(object : Observer<WorkInfo?> {
                    override fun onChanged(t: WorkInfo?) {
                        if(t != null && t.state == WorkInfo.State.SUCCEEDED) {
                            // The worker reports where it saved the file, and without that key
                            // nothing is copied.
                            val outputPath = t.outputData.getString("KEY_MUSIC_SCORE_DOWNLOAD_PATH")
                            if(outputPath != null) {
                                addFromDownload(File(outputPath), entity.fileName)
                            }
                        }
                        // Kept through ENQUEUED and RUNNING so the final state reaches this observer.
                        if(t == null || t.state.isFinished) {
                            workInfoLiveData.removeObserver(this)
                        }
                    }
                })
        }
    }

    /**
     * upload local music scores that have no url yet
     * download remote music scores that are missing locally
     */
    fun sync(list: List<MusicScoreEntity>) {
        val upload = mutableListOf<MusicScoreEntity>()
        val download = mutableListOf<MusicScoreEntity>()
        list.forEach {
            val file =  getFile(it.fileName)
            // An entity with no url but a local file is uploaded, and one with a url but no local
            // file is downloaded. One with both or neither is left alone.
            if(it.musicScoreUrl.isEmpty() && file.exists()) {
                upload.add(it)
            }
            if(it.musicScoreUrl.isNotEmpty() && !file.exists()) {
                download.add(it)
            }
        }

        upload.forEach {
            Timber.d("upload: $it")
            upload(it)
        }
        download.forEach {
            Timber.d("download: $it")
            download(it)
        }
    }

    /**
     * There is no separator, so fileName song gives the key music_score_speedsong.
     */
    private fun toSpeedKey(fileName: String) = "music_score_speed$fileName"

    fun saveSpeed(fileName: String?, scrollPageSecond: Int) {
        if(fileName != null) {
            // A null file name saves nothing.
            BaseValue.save(toSpeedKey(fileName), scrollPageSecond)
        }
    }

    /**
     * Returns 0 when no speed was saved for this file.
     */
    fun getSpeed(fileName: String) = BaseValue.get(toSpeedKey(fileName), 0)
}
