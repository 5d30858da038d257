package viewmodel

import android.app.Application
import android.media.SoundPool
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.GetRequest
import app.network.request.PostRequest
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.utils.saveRecord as saveRecordFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network2.ApiErrorChecker
import network2.ServerException
import org.json.JSONObject
import pdfconfig.ProfileStore
import source.PageSource
import java.util.Timer
import kotlin.concurrent.timer

/**
 * The opened PDF score (native and Flutter pages): its name, the user's folder (collect, cancel,
 * rename), recordings, and a metronome that plays the score profile's bpm and time signature.
 */
class PdfScoreViewModel(application: Application) : AndroidViewModel(application) {

    var scoreEntity: MusicScoreEntity? = null
        private set

    private var source = PageSource.unknow

    private var name = ""

    val scoreName: String get() = name

    private val collectCanceled = MutableLiveData<Unit>()

    fun collectCanceled(): LiveData<Unit> = collectCanceled

    fun setup(entity: MusicScoreEntity, source: PageSource) {
        scoreEntity = entity
        this.source = source
        name = entity.name
    }

    /** Tells the server that one of the user's own scores was opened; library scores are not reported. */
    fun loadState(source: PageSource) {
        val entity = scoreEntity ?: return
        if (source.isLibrary() || entity.userScoreId.isEmpty()) return
        viewModelScope.launchSafe { get("/musicscore/${entity.userScoreId}/open") }
    }

    fun updateName(name: String) {
        this.name = name
        val id = scoreEntity?.userScoreId ?: return
        viewModelScope.launchSafe { post("/musicscore/rename", mapOf("id" to id, "name" to name)) }
    }

    /** A score in the user's folder is removed from it, any other is added; [onChanged] gets the changed score. */
    fun addToFolder(onChanged: (MusicScoreEntity) -> Unit) {
        val entity = scoreEntity ?: return
        viewModelScope.launchSafe {
            val changed = if (entity.hasCollected) {
                post("/musicscore/delete", mapOf("musicScoreIds" to entity.userScoreId))
                collectCanceled.value = Unit
                entity.copy(hasCollected = false, userScoreId = "")
            } else {
                collect(entity)
            }
            scoreEntity = changed
            onChanged(changed)
        }
    }

    /** Runs [onSaved] once the score is in the user's folder, adding it first when it is not. */
    fun checkSave(onSaved: () -> Unit) {
        val entity = scoreEntity ?: return
        if (entity.hasCollected || !source.isLibrary()) {
            onSaved()
            return
        }
        viewModelScope.launchSafe {
            scoreEntity = collect(entity)
            onSaved()
        }
    }

    fun saveRecord(name: String, filePath: String, duration: Int) {
        val entity = scoreEntity ?: return
        saveRecordFile(getApplication(), entity.id, filePath, duration)
    }

    private suspend fun collect(entity: MusicScoreEntity): MusicScoreEntity {
        val data = post("/library/item/collecting", mapOf("id" to entity.libScoreId))
        val saved = MoshiUtil.fromJson<MusicScoreEntity>(data)
        return entity.copy(hasCollected = true, userScoreId = saved?.userScoreId ?: "", libScoreId = saved?.libScoreId ?: entity.libScoreId)
    }

    private suspend fun get(url: String): String = call(GetRequest(CallParams(url)))

    private suspend fun post(url: String, params: Map<String, Any>): String = call(PostRequest(CallParams(url, params)))

    // The reply's "data" text; error replies throw.
    private suspend fun call(request: BaseRequest): String = withContext(Dispatchers.IO) {
        request.execute().execute().use { response ->
            val text = response.body?.string() ?: ""
            ApiErrorChecker.handleError(text, request.extra.retryable, response.request.url)
            if (!response.isSuccessful) throw ServerException("服务器错误", response.code)
            if (text.isEmpty()) "" else JSONObject(text).optString("data")
        }
    }

    private val soundPool = SoundPool.Builder().setMaxStreams(8).build()
    private val strongSound = soundPool.load(application, R.raw.sound_0_0, 1)
    private val weakSound = soundPool.load(application, R.raw.sound_0_1, 1)
    private var metronome: Timer? = null

    fun isMetronomePlaying(): Boolean = metronome != null

    /** Ticks at the profile's bpm (a beat of the time signature's note value), stressing the first beat of each bar. */
    fun startMetronome() {
        if (isMetronomePlaying()) return
        val profile = ProfileStore.get(scoreEntity?.id ?: "")
        val beats = profile.tempo.beatsCount.coerceAtLeast(1)
        // e.g. 120 bpm in eighths: 60000 / 240 = 250 ms.
        val period = (60000f / (profile.bpm * (profile.tempo.note / 4f))).toLong().coerceAtLeast(1L)
        var count = 0
        metronome = timer(period = period) {
            soundPool.play(if (count % beats == 0) strongSound else weakSound, 1f, 1f, 1, 0, 1f)
            count++
        }
    }

    fun stopMetronome() {
        metronome?.cancel()
        metronome = null
    }

    override fun onCleared() {
        stopMetronome()
        soundPool.release()
    }
}
