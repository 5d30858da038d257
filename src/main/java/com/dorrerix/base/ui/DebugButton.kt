/*
 * Builds a light-gray button whose label reflects the host debug flag and that opens a two-item
 * list dialog when clicked.
 */
package com.dorrerix.base.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.dorrerix.base.R
import app.config.AppConfig
import app.util.ScreenUtils
import app.util.setVisible

class DebugButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        text = "Debug—${if (AppConfig.isHostDebug()) "测试" else "线上"}"
        // The resource dimension is truncated to whole pixels and used as the same padding on all
        // four sides.
        val padding = ScreenUtils.getDimension(context, R.dimen.dp10).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(Color.LTGRAY)
        // Visibility is set once, at construction, from the debug flag, and is not re-checked
        // later.
        setVisible(AppConfig.isDebugEnabled())

        setOnClickListener {
            AlertDialog.Builder(context).setItems(arrayOf("测试测试", "线上环境")) { _: DialogInterface, _: Int ->
                // Selecting an item only dismisses the dialog
            }.create().show()
        }
    }
}
