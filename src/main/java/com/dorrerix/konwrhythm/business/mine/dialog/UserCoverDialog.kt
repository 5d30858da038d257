/*
 * Shows a bottom-anchored popup for choosing a user cover, with three buttons: pick a photo,
 * reset, or cancel. Each button runs its caller-supplied callback and then dismisses the popup.
 * The popup slides up from the bottom when shown and back down when dismissed, each over 200 ms.
 */
package com.dorrerix.konwrhythm.business.mine.dialog

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dorrerix.konwrhythm.R

import app.util.click
import util.ContextToast

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import razerdp.basepopup.BasePopupWindow

import app.util.ScreenUtils

/**
 * 用户封面弹框
 */
class UserCoverDialog(
    private val act: FragmentActivity,
    private val pickPhoto: () -> Unit,
    private val reset: () -> Unit,
    private val cancel: () -> Unit,
) : BasePopupWindow(act) {

    init {
        setContentView(R.layout.dialog_user_cover)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setOutSideTouchable(true)
        // Tablets get the fixed dp_350 width. Otherwise the width is the screen width minus dp_15;
        // for example, a 1080 px screen with dp_15 at 45 px gives 1035 px.
        setWidth(
            if (ContextToast.isTablet(act)) act.resources.getDimension(R.dimen.dp_350)
                .toInt() else ScreenUtils.getScreenWidth(
                act
            ) - (act.resources.getDimension(R.dimen.dp_15)).toInt()
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.pickPhotoBtn).click {
            // The callback runs first and the popup is dismissed after it; the reset and cancel
            // buttons follow the same order.
            pickPhoto()
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.resetCover).click {
            reset()
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        cancel()
        dismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from the bottom edge, matching the bottom gravity set in init.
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
