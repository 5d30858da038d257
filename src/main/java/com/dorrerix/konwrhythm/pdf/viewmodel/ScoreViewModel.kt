/*
 * Backs the score screen. It keeps the score name in LiveData and forwards open, rename and delete
 * to the repository, using the entity's userScoreId. It also runs a metronome: a Timer plays
 * strong or weak clicks from a SoundPool. setMineData supplies the entity that the id, tempo and
 * beat count come from. Without it, calls use an empty id and the metronome falls back to 120 bpm
 * and four beats. Sounds load in a coroutine from init, and the pool is released in onCleared.
 */
package com.dorrerix.konwrhythm.pdf.viewmodel

import android.content.Context
import android.media.SoundPool
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.SingleLiveEvent
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.repository.MusicScoreRepository
import com.dorrerix.konwrhythm.utils.ScoreSettingUtil
import java.util.Timer
import kotlin.concurrent.timer

class ScoreViewModel(
    private val context: Context,
    private val repository: MusicScoreRepository
) : BaseViewModel() {
    val deleteSuccess = SingleLiveEvent<Any>()

    val name = MutableLiveData<String>()

    private lateinit var soundPool: SoundPool
    /**
     * Holds the (strong, weak) sound ids; both are 0 until loading in init finishes.
     */
    private var soundId: Pair<Int, Int> = Pair(0, 0)

    init {
        viewModelScope.launchSafe {
            soundPool = SoundPool.Builder().setMaxStreams(8).build()
            val strong = soundPool.load(context, R.raw.sound_0_0, 1)
            val weak = soundPool.load(context, R.raw.sound_0_1, 1)
            soundId = Pair(strong, weak)
        }
    }

    /**
     * Non-null exactly while the metronome runs, which is what isRunning reports.
     */
    private var timer: Timer? = null

    fun isRunning(): Boolean {
        return timer != null
    }

    private var metronomeCount: Int = 0

    fun startMetronome() {
        if (isRunning()) {
            return
        }
        metronomeCount = 0
        val period = getPeriod()
        // Beats per bar: the first of every count ticks is stressed, so with 3 ticks 0, 3, 6 are
        // strong.
        var count = 4
        mEntity?.let {
            val json = ScoreSettingUtil.get(it.saveId)
            count = json.tempo.count
        }
        // With zero initial delay the first, stressed click plays at once on the timer's thread.
        timer = timer(period = period, initialDelay = 0L) {
            tick(metronomeCount % count == 0)
            metronomeCount++
        }
    }

    /**
     * Plays at full left and right volume, with priority 1, no loop and normal rate.
     */
    private fun tick(stressed: Boolean) {
        soundPool.play(
            if (stressed) soundId.first else soundId.second,
            1f,
            1f,
            1,
            0,
            1.0f
        )
    }

    private fun getPeriod(): Long {
        var bpm = 120
        var note = 4
        mEntity?.let {
            val json = ScoreSettingUtil.get(it.saveId)
            bpm = json.bpm
            note = json.tempo.note
        }
        // Defaults give 60000 / 120 = 500 ms. With bpm 120 and note 8 the rate is 240, giving 250
        // ms. The product is truncated, so bpm 100 and note 3 give 75 and 800 ms.
        return (60000f / ((bpm * (note / 4f)).toInt())).toLong()
    }

    fun stopMetronome() {
        timer?.cancel()
        // Clearing the reference lets a later startMetronome start a new timer.
        timer = null
    }

    private var mEntity: MusicScoreEntity? = null

    fun setMineData(entity: MusicScoreEntity) {
        // Only this path sets mEntity and opens the score in the repository.
        mEntity = entity
        name.value = entity.name
        open()
    }

    /**
     * Sets only the name; mEntity stays as it was, so id-based calls and metronome settings don't
     * use this entity.
     */
    fun setLibraryData(entity: MusicScoreEntity) {
        name.value = entity.name
    }

    private fun getId(): String {
        return mEntity?.userScoreId ?: ""
    }

    fun getName(): String {
        return name.value ?: ""
    }

    private fun open() {
        viewModelScope.launchSafe {
            repository.open(getId())
        }
    }

    fun rename(name: String) {
        // The name is shown at once, before the repository call runs; the LiveData value setter
        // must run on the main thread.
        this.name.value = name
        viewModelScope.launchSafe {
            repository.rename(getId(), name)
        }
    }

    fun delete() {
        viewModelScope.launchSafe {
            repository.delete(getId())
            // Sent only after repository.delete returns without throwing.
            deleteSuccess.call()
        }
    }

    override fun onCleared() {
        super.onCleared()
        soundPool.release()
    }
}
