/*
 * A popup that slides in from the bottom with delete, report and cancel actions for one comment or
 * reply. show reads the author id and comment id from a CommentEntity or ReplyEntity and returns
 * without showing anything if either is missing. Otherwise it builds a report closure and passes
 * it to animateTo, which stores the data and listeners, sets which buttons are visible and opens
 * the popup. The click handlers set up in init read that stored state later, and delete calls its
 * listener only after the warning dialog is confirmed.
 */
package com.dorrerix.konwrhythm.business.comment

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.CommentEntity
import com.dorrerix.konwrhythm.data.entity.ReplyEntity
import com.dorrerix.konwrhythm.view.dialog.WarningDialog
import report.ReportHelper
import jj.UserManager
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import comment.CommentData
import razerdp.basepopup.BasePopupWindow

class SimpleCommentPop(fragment: Fragment) : BasePopupWindow(fragment) {

    /**
     * Typed Any so animateTo can take other data; delete acts only when this is a CommentData, and
     * report acts only when it is non-null.
     */
    private var commentData: Any? = null
    private var deleteListener: ((CommentData) -> Unit)? = null
    private var reportListener: (() -> Unit)? = null

    private val warningDialog = WarningDialog(fragment)
    private val deleteView by lazy { findViewById<TextView>(R.id.tvDelete) }
    private val cancelView by lazy { findViewById<TextView>(R.id.ivCancel) }
    private val reportView by lazy { findViewById<TextView>(R.id.tvReport) }

    init {
        setContentView(R.layout.popup_simple_comment)
        deleteView.setOnClickListener {
            // The popup closes before the type check, so a tap on delete always dismisses it even
            // when no dialog follows.
            dismiss()
            val data = commentData as? CommentData ?: return@setOnClickListener
            warningDialog.showConfirm {
                deleteListener?.invoke(data)
            }
        }
        reportView.setOnClickListener {
            if (commentData != null) {
                reportListener?.invoke()
            }
            dismiss()
        }
        cancelView.setOnClickListener { dismiss() }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply {
                duration = 200
            }
    }

    fun show(
        act: Context,
        canDelete: Boolean,
        delete: (CommentData) -> Unit,
        commentData: CommentData,
        reportType: ReportHelper.ReportType,
    ) {
        // Data that is neither a CommentEntity nor a ReplyEntity leaves commentId null, so the
        // early return below skips showing the popup.
        var isSelf = false
        var commentUserId: String? = null
        var commentId: String? = null
        if (commentData is CommentEntity) {
            val self = UserManager.currentUser()
            // With no signed-in user, self is null; because a null or empty commentUserId returns
            // early below, isSelf can only be true for a matching non-empty id.
            isSelf = self?.userId == commentData.user.userId
            commentUserId = commentData.user.userId
            commentId = commentData.id
        } else if (commentData is ReplyEntity) {
            val self = UserManager.currentUser()
            isSelf = self?.userId == commentData.user.userId
            commentUserId = commentData.user.userId
            commentId = commentData.id
        }
        if (commentId.isNullOrEmpty()) return
        if (commentUserId.isNullOrEmpty()) return
        animateTo(
            isSelf,
            canDelete,
            delete,
            {
                ReportHelper.report(act, commentUserId, reportType, commentId)
            },
            commentData
        )
    }

    fun animateTo(
        isSelf: Boolean,
        canDelete: Boolean,
        delete: (CommentData) -> Unit,
        report: () -> Unit,
        data: Any?,
    ) {
        commentData = data
        deleteListener = delete
        reportListener = report
        // Authors always see delete; other users see it only when canDelete is true.
        deleteView.visibility = if (isSelf || canDelete) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Report is hidden on the user's own comment, so an author sees only delete and cancel.
        reportView.visibility = if (isSelf) View.GONE else View.VISIBLE
        showPopupWindow()
    }
}
