/*
 * Timer task that adds one to the activity's recording count on each run and shows the new count,
 * formatted by secToTime, in the record label.
 */
package com.dorrerix.konwrhythm.pdf

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dorrerix.konwrhythm.utils.TimeUtils as TimeUtil
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.R
import java.util.TimerTask

class RecordTimerTask(
    private val activity: PdfScoreActivity,
) : TimerTask() {
    override fun run() {
        // The increment and the label update run in a coroutine in the activity's lifecycle scope,
        // not on the timer thread itself.
        activity.lifecycleScope.launchSafe {
            activity.mRecordTime += 1
            val tvRecord = activity.findViewById<TextView>(R.id.tvRecord)
            tvRecord.text = TimeUtil.secToTime(activity.mRecordTime)
        }
    }
}
