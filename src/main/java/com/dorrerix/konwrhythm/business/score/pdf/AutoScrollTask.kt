/*
 * Runs on a timer thread and posts each tick to the UI thread as a ScrollRunnable, which shares
 * one scroll offset across ticks.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import java.util.TimerTask
import kotlin.jvm.internal.Ref

class AutoScrollTask(
    private val activity: PdfScoreActivity,
    private val autoScroller: PdfScoreActivity.AutoScroller,
    private val scrollOffset: Ref.FloatRef
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(
            ScrollRunnable(autoScroller, activity, scrollOffset)
        )
    }
}
