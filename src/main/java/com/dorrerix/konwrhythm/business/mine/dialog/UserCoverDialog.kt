package com.dorrerix.konwrhythm.business.mine.dialog

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dorrerix.konwrhythm.R

import ke.ContextToast
import ke.ViewClickUtil

import ms.c_2
import ms.g_2

import razerdp.basepopup.BasePopupWindow

import wi.ScreenUtil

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
        setWidth(
            if (ContextToast.isLargeScreen(act)) act.resources.getDimension(R.dimen.dp_350)
                .toInt() else ScreenUtil.getScreenWidth(
                act
            ) - (act.resources.getDimension(R.dimen.dp_15)).toInt()
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        ViewClickUtil.setOnClick(contentView.findViewById<TextView>(R.id.pickPhotoBtn)) {
            pickPhoto()
            dismiss()
        }
        ViewClickUtil.setOnClick(contentView.findViewById<TextView>(R.id.resetCover)) {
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
        return c_2.a().d(g_2.y).g().apply {
            duration = 200
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return c_2.a().d(g_2.C).g().apply {
            duration = 200
        }
    }
}
