/*
 * Inflates the eraser settings panel and wires three width buttons and a clear button to caller
 * callbacks. Tapping width button i hides every selection mark, reports ERASER_WIDTH_LIST[i] and
 * shows mark i, so only that mark stays visible. Views are looked up through a small id cache.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.mark.eraser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.base.utils.inVisible
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.pdf.mark.eraser.ERASER_WIDTH_LIST

class EraserSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Order matches widthSelectViewList and ERASER_WIDTH_LIST by index, so each of those lists
     * needs at least three entries.
     */
    private val widthViewList by lazy {
        listOf<View>(
            findCachedView(R.id.width1) as ImageFilterView,
            findCachedView(R.id.clickWidth2)!!,
            findCachedView(R.id.clickWidth3)!!,
        )
    }

    private val widthSelectViewList by lazy {
        listOf<View>(
            findCachedView(R.id.width1Select)!!,
            findCachedView(R.id.width2Select)!!,
            findCachedView(R.id.width3Select)!!,
        )
    }


    init {
        inflate(context, R.layout.eraser_setting_layout, this)
    }

    fun bindListeners(selectWidth : (pxValue: Float) -> Unit,clear : () -> Unit){
        widthViewList.forEachIndexed { i, item ->
            item.setOnClickListener {
                widthSelectViewList.forEach {
                    it.inVisible()
                }
                selectWidth(ERASER_WIDTH_LIST[i])
                widthSelectViewList[i].visible()
            }
        }
        (findCachedView(R.id.clearBtn) as LinearLayout).setOnClickListener {
            clear()
        }
    }

    private fun findCachedView(@IdRes id: Int): View? {
        // A missing view makes the function return null without storing anything, so it is looked
        // up again next time. Found views are cached.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    /**
     * Initialized after the init block, so findCachedView must not run during construction.
     */
    private val viewCache = mutableMapOf<Int, View?>()
}
