/*
 * Text view with fixed tag styling: grey 10sp text, the score-tag background and 6dp by 1dp
 * padding.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dorrerix.konwrhythm.R
import ke.ColorUtils
import app.util.DensityUtil

class ScoreTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This block runs after the superclass constructor has applied the XML attributes, so these
     * values override any colour, size, background or padding set in layout files.
     */
    init {
        setTextColor(ColorUtils.parseColor("#717388"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setBackgroundResource(R.drawable.shape_bg_score_tags)
        setPadding(DensityUtil.dp2px(6f).toInt(), DensityUtil.dp2px(1f).toInt(), DensityUtil.dp2px(6f).toInt(), DensityUtil.dp2px(1f).toInt())
    }

}
