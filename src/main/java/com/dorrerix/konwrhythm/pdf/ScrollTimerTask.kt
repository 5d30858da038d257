/*
 * Timer task that auto-scrolls the score list by a small step on each tick. It also hides the
 * click overlay once auto-scroll has run for a while. Each run posts its work to the UI thread. It
 * skips the tick if the user is scrolling or auto-scroll is off. Otherwise it adds a step to the
 * shared buffer and scrolls by the buffer's whole pixels.
 */
package com.dorrerix.konwrhythm.pdf

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.isVisible
import com.dorrerix.konwrhythm.R
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class ScrollTimerTask(
    private val activity: PdfScoreActivity,
    private val buffer: Ref.FloatRef,
) : TimerTask() {
    override fun run() {
        //更新UI的线程
        activity.runOnUiThread {
            if (activity.mIsScrolling) {
                return@runOnUiThread
            }
            if (!activity.mIsAutoScrolling) {
                return@runOnUiThread
            }
            // A step is pageHeight / scrollPageSecond / fps pixels, e.g. 1200 / 20 / 30 = 2 px per
            // tick.
            val bufferChange =
                activity.mPageHeight.toFloat() / activity.mScrollPageSecond / activity.mFps
            buffer.element += bufferChange
            //滑动的距离小于1像素则不滑动
            if (buffer.element > 1) {
                val recyclerView =
                    activity.findViewById<RecyclerView>(R.id.recycler_view)
                recyclerView.scrollBy(0, buffer.element.toInt())
                buffer.element -= buffer.element.toInt().toFloat()
            }

            val llMore = activity.findViewById<ConstraintLayout>(R.id.click_view)
            if (llMore.isVisible()) {
                val moreGroup = activity.findViewById<Group>(R.id.moreGroup)
                // The overlay is hidden only if the more group is closed. At least 5 s must have
                // passed since scrolling started, and 1 s since the last hide.
                if (!moreGroup.isVisible() && System.currentTimeMillis() - activity.starScrollTime > 5000 && System.currentTimeMillis() - activity.lastHideClickViewTime > 1000) {
                    activity.hideClickView()
                    activity.lastHideClickViewTime = System.currentTimeMillis()
                }
            }
        }

    }
}
