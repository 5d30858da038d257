/*
 * Click handler for the settings button. It opens ScoreSettingDialog anchored to the settings
 * layer for the current user score. While the dialog is open, the setting label and icon turn
 * gold, and the dismiss listener sets them back to gray. The dialog's first callback rebinds every
 * list item. The second logs the saved tempo and restarts the metronome if it is running.
 */
package com.dorrerix.konwrhythm.pdf

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.lifecycle.lifecycleScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.pdf.setting.ScoreSettingDialog
import com.dorrerix.konwrhythm.utils.ScoreSettingUtil
import timber.log.Timber

private class SettingButtonClick(
    private val activity: PdfScoreActivity,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // If no score entity is loaded, the click does nothing.
        val entity = activity.mEntity ?: return

        val tvSetting = activity.findViewById<TextView>(R.id.tvSetting)
        val ivSetting = activity.findViewById<ImageView>(R.id.ivSetting)
        val dialog = ScoreSettingDialog(activity).apply {
            setOnDismissListener {
                activity.lifecycleScope.launchSafe {
                    tvSetting.setTextColor(R.color.gray.toColor(context))
                    ivSetting.setImageResource(R.drawable.pdf_setting_ic)
                }
            }
        }

        val settingBtn = activity.findViewById<Layer>(R.id.settingBtn)
        dialog.show(settingBtn,
            entity.userScoreId,
            {
                activity.mAdapter?.notifyDataSetChanged()
            },
            {
                Timber.d("pdfChangeTempo " + ScoreSettingUtil.get(entity.saveId).tempo)
                // Only a running metronome is stopped and started again; a stopped one is left
                // alone.
                if (activity.mViewModel.isRunning) {
                    activity.mViewModel.stopMetronome()
                    activity.mViewModel.startMetronome()
                }
            }
        )
        // The gold highlight is set after show is called; only dismissal sets gray again.
        tvSetting.setTextColor(R.color.gold.toColor(activity))
        ivSetting.setImageResource(R.drawable.pdf_setting_ic_gold)
    }

}
