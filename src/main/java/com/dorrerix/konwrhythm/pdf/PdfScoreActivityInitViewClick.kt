/*
 * Click handler that starts sharing the open score and hides the more menu.
 */
package com.dorrerix.konwrhythm.pdf

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.R

class PdfScoreActivityInitViewClick(private val activity: PdfScoreActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Sharing runs in a coroutine tied to the activity's lifecycle, so the menu below is
        // hidden without waiting for it to finish.
        activity.lifecycleScope.launchSafe {
            shareScore(activity, activity.mEntity) { way ->
                activity.umengEvent("Score-More-Share", mapOf("Share-way" to way))
            }
        }
        val group: Group = activity.findViewById(R.id.moreGroup)
        group.gone()
    }
}
