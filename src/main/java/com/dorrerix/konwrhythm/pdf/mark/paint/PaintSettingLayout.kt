/*
 * A drawing-settings panel inflates its own layout, and `init` then wires three color buttons and
 * three width buttons to callbacks supplied by the caller. Each tap hides every selection marker
 * in its group, reports the value at the tapped index and shows that index's marker. All lists are
 * index-aligned, so position i in a view list matches position i in `paintColorList` or
 * `PAINT_WIDTH_LIST`.
 */
package com.dorrerix.konwrhythm.pdf.mark.paint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R

// Stroke widths, in the same order as the width buttons
val PAINT_WIDTH_LIST = arrayOf(
    20f,
    5f,
    2f
)

class PaintSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val red = ContextCompat.getColor(context, R.color.red)
    private val green = ContextCompat.getColor(context, R.color.green)
    private val blue = ContextCompat.getColor(context, R.color.blue)

    // Order must match the color view and marker lists, since a tap at index i reports entry i.
    internal val paintColorList =
        listOf(
            red,
            green,
            blue
        )

    // Lazy so the lookups run after the constructor's inflate has added the child views.
    private val paintColorSelectViewList by lazy {
        listOf(
            findViewById<View>(R.id.paintRedSelect),
            findViewById<View>(R.id.paintGreenSelect),
            findViewById<View>(R.id.paintBlueSelect)
        )
    }

    private val paintWidthSelectViewList by lazy {
        listOf(
            findViewById<View>(R.id.paintWidth1Select),
            findViewById<View>(R.id.paintWidth2Select),
            findViewById<View>(R.id.paintWidth3Select)
        )
    }

    private val paintColorViewList by lazy {
        listOf(
            findViewById<ImageFilterView>(R.id.paintColorRed),
            findViewById<ImageFilterView>(R.id.paintColorGreen),
            findViewById<ImageFilterView>(R.id.paintColorBlue)
        )
    }

    // Index i maps to `PAINT_WIDTH_LIST[i]`; for example, tapping `clickWidth2` reports 5f.
    private val paintWidthViewList by lazy {
        listOf<View>(
            findViewById<ImageFilterView>(R.id.paintWidth1),
            findViewById<View>(R.id.clickWidth2),
            findViewById<View>(R.id.clickWidth3)
        )
    }

    init {
        // Must run before any lazy list is first read, or the lookups find no children.
        View.inflate(context, R.layout.paint_setting_layout, this)
    }


    // Sets no initial selection, so no marker shows until the first tap; calling it again replaces
    // the listeners.
    fun init(
        selectColor: (color: Int) -> Unit,
        selectWidth: (width: Float) -> Unit
    ) {
        paintColorViewList.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Hiding the whole group first leaves only the tapped marker visible.
                paintColorSelectViewList.forEach {
                    it.gone()
                }
                selectColor(paintColorList[index])
                paintColorSelectViewList[index].visible()
            }
        }
        paintWidthViewList.forEachIndexed { index, view ->
            view.setOnClickListener {
                paintWidthSelectViewList.forEach {
                    it.gone()
                }
                selectWidth(PAINT_WIDTH_LIST[index])
                paintWidthSelectViewList[index].visible()
            }
        }
    }
}
