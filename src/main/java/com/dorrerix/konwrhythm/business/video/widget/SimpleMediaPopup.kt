/*
 * Shows a popup for one media item that offers either a delete entry or a report entry, never both
 * once bound. Construction inflates the layout and hides every child of the content container. A
 * later bindMedia or setButtonsVisible call decides which entry reappears. Tapping an entry runs
 * its optional callback and then dismisses the popup. The popup slides in from the top over 200
 * ms.
 */
package com.dorrerix.konwrhythm.business.video.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import jj.UserManager
import androidx.core.view.children
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/** Popup offering delete and report actions for a media item. */
class SimpleMediaPopup(
    val ctx: Context,
    private val deleteAction: (() -> Unit)?,
    private val reportAction: (() -> Unit)?,
) : BasePopupWindow(ctx) {

    init {
        setContentView(R.layout.layout_simple_media_popup)
        // Everything starts hidden, so showing the popup before binding leaves it empty.
        for (child in findViewById<ViewGroup>(R.id.popupContent).children) {
            child.visibility = View.GONE
        }
        findViewById<TextView>(R.id.deleteTextView)?.apply {
            setOnClickListener {
                deleteAction?.invoke()
                // Dismissal happens after the callback, even when no callback was given.
                dismiss()
            }
        }
        findViewById<TextView>(R.id.reportTextView)?.apply {
            setOnClickListener {
                reportAction?.invoke()
                dismiss()
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow().apply {
            duration = 200
        }
    }

    /** Delete for the user's own media, report for the others'. */
    fun bindMedia(media: MediaInfo?) {
        // A null media item always yields false, which shows the report entry.
        setButtonsVisible(media != null && media.user.userId == UserManager.currentUser()?.userId)
    }

    /**
     * The two entries are toggled as opposites, so exactly one is visible after this call.
     */
    fun setButtonsVisible(deleteVisible: Boolean) {
        findViewById<TextView>(R.id.deleteTextView)?.apply {
            visibility = if (deleteVisible) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.reportTextView)?.apply {
            visibility = if (deleteVisible) View.GONE else View.VISIBLE
        }
    }
}
