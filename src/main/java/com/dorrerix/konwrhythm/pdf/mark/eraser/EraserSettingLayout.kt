/*
 * A panel that inflates its own layout and offers three eraser widths plus a clear button. Clicks
 * do nothing until init is called with the caller's callbacks. The view at index i in
 * widthViewList maps to ERASER_WIDTH_LIST[i] and to the marker widthSelectViewList[i], so all
 * three lists must stay in the same order.
 */
package com.dorrerix.konwrhythm.pdf.mark.eraser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R

/**
 * Indexed by position in widthViewList: the first view gives 40f and the third gives 10f.
 */
val ERASER_WIDTH_LIST = arrayOf(40f, 20f, 10f)

class EraserSettingLayout : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(context, R.layout.eraser_setting_layout, this)
    }

    // Resolved on first use, after the init block has inflated the layout that holds these ids.
    private val widthViewList: List<View> by lazy {
        listOf(
            findViewById<ImageFilterView>(R.id.width1),
            findViewById<View>(R.id.clickWidth2),
            findViewById<View>(R.id.clickWidth3)
        )
    }

    private val widthSelectViewList: List<View> by lazy {
        listOf(
            findViewById<View>(R.id.width1Select),
            findViewById<View>(R.id.width2Select),
            findViewById<View>(R.id.width3Select)
        )
    }

    fun init(selectWidth: (Float) -> Unit, clear: () -> Unit) {
        widthViewList.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Every marker is hidden before the tapped one is shown, so exactly one stays
                // visible.
                widthSelectViewList.forEach { select ->
                    select.gone()
                }

                selectWidth(ERASER_WIDTH_LIST[index])
                widthSelectViewList[index].visible()
            }
        }

        findViewById<LinearLayout>(R.id.clearBtn).setOnClickListener { clear() }
    }
}
