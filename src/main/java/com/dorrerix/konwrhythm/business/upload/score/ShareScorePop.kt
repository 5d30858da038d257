/*
 * Shows a bottom sheet with two mutually exclusive choices: share the score, or keep it local.
 * showPop marks the current choice, stores the caller's callback and opens the popup. A tap on
 * either option updates the marks, reports the new value through the stored callback and dismisses
 * the popup. The popup slides in from the bottom edge and slides back out.
 */
package com.dorrerix.konwrhythm.business.upload.score

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrerix.konwrhythm.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ShareScorePop(fragment: Fragment) : BasePopupWindow(fragment) {

    /**
     * Replaced on every showPop call. Before the first call it is null, so a tap then only updates
     * the marks and dismisses.
     */
    private var sharedStatusCallback: ((Boolean) -> Unit)? = null

    fun showPop(isShared: Boolean, onSharedStatusChanged: (Boolean) -> Unit) {
        // The state is applied before showing, so the popup opens with the current choice already
        // marked.
        updateSharedState(isShared)
        sharedStatusCallback = onSharedStatusChanged
        showPopupWindow()
    }

    init {
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.share_score_pop_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.tvShared).setOnClickListener(::onShareClick)
        contentView.findViewById<TextView>(R.id.tvLocal).setOnClickListener(::onLocalClick)
    }

    private fun onShareClick(view: View) {
        updateSharedState(true)
        sharedStatusCallback?.invoke(true)
        dismiss()
    }

    private fun onLocalClick(view: View) {
        updateSharedState(false)
        sharedStatusCallback?.invoke(false)
        dismiss()
    }

    /**
     * Exactly one option is marked at a time: its text is selected and its check icon is visible.
     * Example: isShared = false leaves tvShared unselected, hides ivShared, selects tvLocal and
     * shows ivLocal.
     */
    private fun updateSharedState(isShared: Boolean) {
        contentView.findViewById<TextView>(R.id.tvShared).isSelected = isShared
        contentView.findViewById<ImageView>(R.id.ivShared).visibility = if (isShared) {
            View.VISIBLE
        } else {
            View.GONE
        }
        contentView.findViewById<TextView>(R.id.tvLocal).isSelected = !isShared
        contentView.findViewById<ImageView>(R.id.ivLocal).visibility = if (isShared) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Slides in from below over 200 ms; the dismiss animation below is its mirror.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
            duration = 200
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
            duration = 200
        }
    }
}
