package com.dorrerix.konwrhythm.photo

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dorrerix.konwrhythm.base.ModeEnum

/** Lists the keys a score can be in; the chosen one is handed to the callback of [show]. */
class SelectModeDialog(private val context: Context) {

    fun show(onSelect: (ModeEnum) -> Unit) {
        val modes = ModeEnum.values()
        AlertDialog.Builder(context)
            .setItems(modes.map { it.selName }.toTypedArray()) { _, which -> onSelect(modes[which]) }
            .show()
    }
}
