/*
 * Measures practice time for one lifecycle owner and reports it when the owner is destroyed.
 * onCreate records the start time and starts a one-second timer that adds 1000 ms only while
 * mIsPracticing is true. onStart sets that flag and onStop clears it, so time in the background is
 * not counted. onDestroy stops the timer, posts the record for the chosen score id in the
 * background, and may turn on the practice red dot.
 */
package com.dorrerix.konwrhythm.pdf

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.manager.ConfigManager
import com.dorrerix.konwrhythm.manager.RedDotManager
import com.dorrerix.network.Network

import java.util.Timer

import kotlin.concurrent.timer

import kotlinx.coroutines.GlobalScope

import timber.log.Timber

class PdfPracticeObserver(var entity: MusicScoreEntity) : DefaultLifecycleObserver {
    /** For the score pages that hold the NEW entity: the ids and the collected flag that the report reads. */
    constructor(score: com.dorrerix.konwrhythm.data.entity.MusicScoreEntity) : this(MusicScoreEntity(
        userScoreId = score.userScoreId, libScoreId = score.libScoreId, hasCollected = score.hasCollected))

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Timber.d("onCreate")
        mStartTimeStamp = System.currentTimeMillis()
        // Runs on its own timer thread. The first tick fires at once but usually adds nothing,
        // since onStart has not yet set the flag. Time counts in whole ticks, so about 3.5 s in
        // the foreground yields 3000 or 4000.
        mPracticeTimer = timer(daemon = false, initialDelay = 0L, period = 1000L) {
            if (mIsPracticing) mPracticeTime += 1000
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Timber.d("onStart")
        mIsPracticing = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Timber.d("onStop")
        mIsPracticing = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.d("onDestroy")
        // Stopping the timer first freezes mPracticeTime for the report and the red-dot check.
        mPracticeTimer?.cancel()
        mPracticeTimer = null
        // A collected score is reported by its user copy's id, otherwise by the library id.
        val id = if (entity.hasCollected) entity.userScoreId else entity.libScoreId
        // GlobalScope lets the post run after the owner is gone; endTimeStamp is taken when the
        // coroutine runs, not when onDestroy starts.
        GlobalScope.launchSafe {
            val paramMap = mapOf(
                "scoreId" to id,
                "startTimeStamp" to mStartTimeStamp,
                "endTimeStamp" to System.currentTimeMillis(),
                "practiceCost" to mPracticeTime,
            )
            Network.postOnly("/user/practice/record/save", paramMap)
        }
        // The dot is set only while the stored flag is false, and only for a collected score
        // practised at least the configured minimum.
        if (!BaseValue.get("show_practice_red_dot", false)) {
            if (entity.hasCollected && mPracticeTime >= ConfigManager.practiceDefinedMinCost) {
                RedDotManager.setVisible("practice", true)
            }
        }
    }

    private var mPracticeTimer: Timer? = null
    /**
     * Milliseconds, always a multiple of 1000.
     */
    private var mPracticeTime: Int = 0
    private var mStartTimeStamp: Long = 0L
    private var mIsPracticing: Boolean = false

    /**
     * onDestroy reads whichever entity was set last, so this changes the reported id and the
     * collected flag.
     */
    fun setData(entity: MusicScoreEntity) {
        this.entity = entity
    }
}
