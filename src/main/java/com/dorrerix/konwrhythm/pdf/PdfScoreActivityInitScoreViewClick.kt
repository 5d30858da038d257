/*
 * Click handler that asks the user to confirm deleting the score and hides the more menu.
 */
package com.dorrerix.konwrhythm.pdf

import android.view.View
import androidx.constraintlayout.widget.Group
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.gone
import com.dorrerix.konwrhythm.R

class PdfScoreActivityInitScoreViewClick(private val activity: PdfScoreActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonConfirmDialog(
            activity,
            "确定删除此乐谱?"
        ) {
            // The delete runs only when the dialog is confirmed.
            activity.mViewModel.delete()
        }.show()
        // The event is recorded and the menu hidden on every click, before the user answers the
        // dialog.
        activity.umengEvent("Score-More-Delete")
        val group: Group = activity.findViewById(R.id.moreGroup)
        group.gone()
    }
}
