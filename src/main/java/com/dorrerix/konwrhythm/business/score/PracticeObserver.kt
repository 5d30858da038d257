/*
 * Measures how long a score page stays in the foreground and reports it when the owning lifecycle
 * is destroyed. onCreate starts a one-second timer that adds time only while isForeground is set,
 * which onStart and onStop flip, and starts loading the score list. onDestroy stops the timer,
 * sends a bucketed duration event with the format through PractiseTrace, and may turn on the
 * practice red dot.
 */
package com.dorrerix.konwrhythm.business.score

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.manager.ConfigManager
import com.dorrerix.konwrhythm.manager.RedDotManager
import kotlinx.coroutines.async
import com.dorrerix.base.utils.launchSafe
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import logging.Logger
import tf.ScoreRepository
import zi.Analytics
import java.util.Timer

class PracticeObserver(
    val entity: MusicScoreEntity,
    val format: String
) : DefaultLifecycleObserver {

    private var isForeground: Boolean = false

    private var startTimeMillis: Long = 0

    private var elapsedMillis: Long = 0

    private var timer: Timer? = null

    private var scoreList: List<String>? = null

    private var loadJob: Deferred<Unit>? = null

    private val trace = PractiseTrace()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Logger.i("onCreate")
        startTimeMillis = System.currentTimeMillis()
        // Counts the time spent in the foreground, one second per tick
        timer = kotlin.concurrent.timer(initialDelay = 0L, period = 1000L) {
            if (isForeground) {
                elapsedMillis += 1000
            }
        }
        // scoreList stays null until this load finishes.
        loadJob = owner.lifecycleScope.async {
            val scoreId = if (entity.hasCollected) {
                entity.userScoreId
            } else {
                entity.libScoreId
            }
            scoreList = ScoreRepository.loadScoreList(scoreId)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger.i("onStart")
        isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger.i("onStop")
        isForeground = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.i("onDestroy")
        timer?.cancel()
        timer = null
        // Nothing is reported when no foreground tick ever landed.
        if (elapsedMillis == 0L) {
            return
        }
        trace.flushTrace()
        // The red dot is turned on only while this stored flag, read with default false, is unset,
        // and only for a collected score whose foreground time reaches
        // ConfigManager.practiceDefinedMinCost, compared in milliseconds.
        if (!BaseValue["show_practice_red_dot", false]) {
            if (entity.hasCollected &&
                elapsedMillis >= ConfigManager.practiceDefinedMinCost
            ) {
                RedDotManager.setVisible("practice", true)
            }
        }
    }

    inner class PractiseTrace {

        fun flushTrace() {
            if (elapsedMillis == 0L) {
                return
            }
            // GlobalScope lets the event go out after the owner is gone; elapsedMillis is read
            // inside the coroutine, after the timer was cancelled.
            GlobalScope.launchSafe {
                val s = elapsedMillis / 1000
                val m = s / 60
                val h = m / 60
                // Buckets by whole seconds and minutes: 45000 ms gives s=45 and "min1", 150000 ms
                // gives m=2 and "min2-5", 3600000 ms gives m=60 and "min20-60", and 4000000 ms
                // gives m=66, h=1 and "h1-2".
                val param = if (s < 60) {
                    when {
                        s < 5 -> "sec5"
                        s < 30 -> "sec30"
                        else -> "min1"
                    }
                } else if (m in 1..60) {
                    when {
                        m < 2 -> "min1-2"
                        m < 5 -> "min2-5"
                        m < 10 -> "min5-10"
                        m < 20 -> "min10-20"
                        else -> "min20-60"
                    }
                } else {
                    if (h < 2) "h1-2" else "h2"
                }
                Analytics.trackEvent(
                    KnowrhythmApplication.instance,
                    "scorepage-time",
                    mapOf("time" to param, "format" to format)
                )
            }
        }
    }
}
