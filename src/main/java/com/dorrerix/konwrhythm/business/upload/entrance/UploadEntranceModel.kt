/*
 * Backs the upload entry screen with three jobs: it plays one practise recording at a time on a
 * single MediaPlayer, pages the practise list into a StateFlow, and collects recent device videos
 * into LiveData. The playback methods share playingId and prepared. resumeOrStart resets the
 * player and loads through initialDataSource when a different practise is asked for, and the
 * position and seek calls act only while both fields match that practise. getPractiseList must run
 * before loadMore, because it sets page to 2 and sets hasMore, and the shared loading flag keeps
 * the two from overlapping. getMediaStoreData queries MediaStore on IO, filters rows in
 * readMediaCursor, swaps in file URIs through convertToFileUri and posts the result.
 */
package com.dorrerix.konwrhythm.business.upload.entrance

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.data.entity.PractiseEntity
import kotlinx.coroutines.Dispatchers
import metadata.MetadataReader
import ij.VideoTypeChecker
import app.util.launchSafely as safeLaunch
import logging.Logger
import tf.PractiseRepository
import com.dorrerix.photopicker.ImageUtil
import practise.PractiseDownloader
import com.dorrerix.konwrhythm.base.BaseViewModel
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class UploadEntranceModel : BaseViewModel() {

    /**
     * Fields are written as duration, uri, then the type's enum name, and createFromParcel reads
     * them back in that same order, so any new field must go at the same position in both. valueOf
     * throws for a name with no matching UploadType constant.
     */
    data class MediaInfo(val duration: Int, val uri: Uri, val mediaType: UploadService.UploadType) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(duration)
            dest.writeParcelable(uri, flags)
            dest.writeString(mediaType.name)
        }

        class MediaInfoCreator : Parcelable.Creator<MediaInfo> {
            override fun createFromParcel(parcel: Parcel): MediaInfo {
                return MediaInfo(
                    parcel.readInt(),
                    parcel.readParcelable(MediaInfo::class.java.classLoader)!!,
                    UploadService.UploadType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MediaInfo?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR = MediaInfoCreator()
        }
    }

    //区分是刷新还是加载更多
    interface Effect {
        object NoEffect : Effect

        object OtherEffect : Effect
    }

    /**
     * Loading is the starting state and also the fallback for a failed or empty list load, while
     * Success always carries the whole list built up so far.
     */
    sealed class DataState {
        object Loading : DataState()
        data class Success(val list: List<PractiseEntity> = emptyList(), val effects: Effect = Effect.NoEffect) : DataState()
    }

    companion object

    private val mutableState: MutableStateFlow<DataState> = MutableStateFlow(DataState.Loading)

    /**
     * Re-exposes mutableState through viewModelScope; it starts as Loading until collectors
     * subscribe.
     */
    val state = mutableState.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DataState.Loading)


    /**
     * Id of the practise whose file is loaded in mediaPlayer. It is set only after prepare
     * returns, and every reset clears it to an empty string.
     */
    var playingId: String = ""
    var mediaPlayer: MediaPlayer? = null

    /**
     * Set to true only by the prepared listener registered in init, and cleared before each new
     * load and on stop.
     */
    var prepared = false

    var musicScore: MusicScoreEntity? = null

    init {
        mediaPlayer = MediaPlayer()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        mediaPlayer?.setOnErrorListener { _, _, _ ->
            return@setOnErrorListener true
        }
        mediaPlayer?.setOnPreparedListener {
            prepared = true
        }
    }

    var page = 1
    var loading = false
    var hasMore = false

    val mediaLiveData = MutableLiveData<List<MediaInfo>>()

    /**
     * Returns early, leaving the player reset and playingId empty, when the download yields null.
     * Otherwise it prepares the player synchronously from the file descriptor and writes the
     * length in ms to practise.realDuration, or -1 if the player is null. playingId is set last,
     * so other methods see this practise as loaded only after prepare has succeeded.
     */
    suspend fun initialDataSource(practise: PractiseEntity,context: Context) {
        val audioVideoFile = PractiseDownloader.downloadPractise(context, practise) ?: return
        val get = audioVideoFile.let { FileInputStream(it).fd }
        prepared = false
        mediaPlayer?.setDataSource(get)
        mediaPlayer?.prepare()
        practise.realDuration = (mediaPlayer?.duration ?: -1).toLong()
        playingId = practise.id
    }

    /**
     * If the same id is already loaded, playback resumes without reloading. For example, while "a"
     * is loaded, a call for "b" resets the player, clears playingId and prepared so that position
     * and seek calls back off during the load, loads "b", then starts it.
     */
    fun resumeOrStart(practise: PractiseEntity,context: Context) {
        viewModelScope.safeLaunch {
            if (playingId == practise.id) {
                mediaPlayer?.start()
            } else {
                mediaPlayer?.reset()
                playingId = ""
                prepared = false
                initialDataSource(practise,context)
                mediaPlayer?.start()
            }
        }
    }

    /**
     * Returns the position in ms as a float. It returns 0 when the player is not prepared, when a
     * different practise is loaded, or when the player throws.
     */
    fun getPlaybackPosition(practise: PractiseEntity): Float {
        if (!prepared) {
            return 0f
        }
        if(practise.id != playingId) return 0f
        return try {
            mediaPlayer?.currentPosition?.toFloat() ?: 0f
        } catch (ignore: java.lang.Exception) {
            0f
        }
    }

    fun pause() {
        try {
            mediaPlayer?.pause()
        } catch (ignore: java.lang.Exception) {
            Logger.error(ignore, "pause failed")
        }
    }

    /**
     * After the reset the player stays usable, and the next resumeOrStart reloads it through
     * initialDataSource.
     */
    fun stopPlayback() {
        try {
            mediaPlayer?.reset()
            playingId = ""
            prepared = false
        } catch (ignore: java.lang.Exception) {
        }
    }

    /**
     * Silently does nothing unless this practise is the loaded one and the player is prepared.
     */
    fun seekTo(practise: PractiseEntity, milliSecond: Int) {
        if (playingId == practise.id && prepared) {
            try {
                mediaPlayer?.seekTo(milliSecond)
            } catch (ignore: java.lang.Exception) {
                Logger.warn("seek to failed")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling the field after release turns every later mediaPlayer?. call into a no-op.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Refresh: always asks for page 1, filtered by the current score's libScoreId or null without
     * a score, and replaces the whole list. It sets page to 2 so that the next loadMore fetches
     * page 2. An empty first page yields Loading instead of an empty Success.
     */
    fun getPractiseList() {
        if (loading) return
        // Clearing loading here keeps a failed request from blocking every later refresh and load
        // more.
        viewModelScope.safeLaunch(onError = {
            loading = false
            mutableState.update { DataState.Loading }
        }) {
            loading = true
            val practiseListRsp = PractiseRepository.getPractisePage(1, musicScore?.libScoreId)
            val practiseList = mutableListOf<PractiseEntity>()
            practiseList.addAll(practiseListRsp.list)
            page = 2
            hasMore = practiseListRsp.hasNext
            Logger.debug("tovan log getPractiseList page :${practiseList.size} ${practiseListRsp.list.size}")
            mutableState.update {
                if (practiseList.isEmpty()) {
                    DataState.Loading
                } else {
                    DataState.Success(practiseList)
                }
            }
            loading = false
        }
    }

    /**
     * Runs only when no load is in flight and the last response reported another page. It appends
     * the new page to the current Success list, or starts from empty if the state is Loading. For
     * example, with page = 2 it fetches page 2, then page becomes 3.
     */
    fun loadMore() {
        if (loading) return
        if (!hasMore) return
        viewModelScope.safeLaunch(onError = {
            loading = false
            mutableState.update { DataState.Loading }
        }) {
            loading = true
            // Captured before the suspending call so that the page increment is based on the page
            // actually requested.
            val currentPage = page
            val practiseListRsp = PractiseRepository.getPractisePage(currentPage, musicScore?.libScoreId)
            val practiseList = mutableListOf<PractiseEntity>()
            practiseList.addAll((mutableState.value as? DataState.Success)?.list ?: emptyList())
            practiseList.addAll(practiseListRsp.list)
            page = currentPage + 1
            hasMore = practiseListRsp.hasNext
            mutableState.update {
                if (practiseList.isEmpty()) {
                    DataState.Loading
                } else {
                    DataState.Success(practiseList, Effect.OtherEffect)

                }
            }
            loading = false
        }
    }


    /**
     * Throws if the _ID or DURATION column is missing. Each row's id becomes a content URI, and a
     * row is kept only when VideoTypeChecker accepts that URI. The list is cut to 8 only after
     * every row is scanned, so if 12 of 20 rows pass, the first 8 in cursor order remain.
     */
    private fun readMediaCursor(cursor: Cursor): List<MediaInfo> {
        val medias = mutableListOf<MediaInfo>()
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
        val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            val duration = cursor.getInt(durationColumn)
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
            )

            VideoTypeChecker.checkUri(contentUri)
            if (VideoTypeChecker.isVideo(contentUri) || VideoTypeChecker.isVideoFile(contentUri)) {
                medias.add(MediaInfo(duration, contentUri, UploadService.UploadType.VIDEO))
            }
        }
        return medias.take(8)
    }

    fun getMediaStoreData() {
        viewModelScope.safeLaunch(Dispatchers.IO) {
            val collection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
            )

            // From API 26 the limit and sort go into a query-args Bundle, and below that they are
            // put in the sort-order string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Newest videos first, at most 20.
                val queryArgs = Bundle().apply {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, 20)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, 0)
                    putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(MediaStore.Files.FileColumns.DATE_ADDED)
                    )
                    putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                }
                KnowrhythmApplication.getInstance().contentResolver.query(
                    collection,
                    projection,
                    queryArgs,
                    null
                )?.use { cursor ->
                    val medias = readMediaCursor(cursor)
                    Logger.debug("getMediaStoreData $medias")
                    // Posts only non-empty results, so an empty query leaves the earlier LiveData
                    // value in place.
                    if (medias.isNotEmpty()) {
                        val converted = convertToFileUri(
                            medias
                        )
                        Logger.debug("getMediaStoreData converted $converted")
                        mediaLiveData.postValue(converted)
                    }
                }
            } else {
                val ORDER_BY =
                    "${MediaStore.Video.Media.DATE_ADDED} DESC"
                // The limit clause is appended after the ORDER BY text, because this path has no
                // separate limit argument.
                val LIMIT = "LIMIT 20 OFFSET 0"
                KnowrhythmApplication.getInstance().contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    "$ORDER_BY $LIMIT",
                )?.use { cursor ->
                    val medias = readMediaCursor(cursor)
                    Logger.debug("getMediaStoreData $medias")
                    if (medias.isNotEmpty()) {

                        val converted = convertToFileUri(
                            medias
                        )
                        Logger.debug("getMediaStoreData converted $converted")
                        mediaLiveData.postValue(converted)
                    }
                }
            }
        }
    }

    /**
     * Returns a list with the same size and order as its input. An entry keeps its content URI and
     * MediaStore duration when no path resolves, when the path is blank, when the file does not
     * exist, or when anything in the try block throws. Otherwise its URI becomes a file URI and
     * its duration is taken from the file's metadata.
     */
    private suspend fun convertToFileUri(dataSource: List<MediaInfo>): List<MediaInfo> {
        val result = dataSource.toMutableList()
        val context = KnowrhythmApplication.getInstance()
        result.indices.forEach {
            val mediaInfo = result[it]
            val path = ImageUtil.getRealPathFromUri(context, mediaInfo.uri).takeIf {
                it.isNullOrBlank().not()
            } ?: return@forEach
            val file = File(path).takeIf {
                it.exists()
            } ?: return@forEach
            try {
                val uri = Uri.fromFile(file)
                var duration = mediaInfo.duration
                MetadataReader.read(uri) {
                    // The metadata duration is a string of milliseconds parsed to Int. If the key
                    // is absent, the MediaStore value stays.
                    duration = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: mediaInfo.duration
                }
                result[it] = mediaInfo.copy(duration = duration, uri = uri)
            } catch (ignore: Throwable) {
            }
        }
        return result
    }
}
