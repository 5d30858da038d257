/*
 * Image view that sets its drawable to ai_ic as soon as it is constructed, then passes the
 * score_cover_radius dimension to roundedCorners with the bottom-left and bottom-right flags set.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.roundedCorners

class AiImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.ai_ic)
        roundedCorners(
            radius = resources.getDimension(R.dimen.score_cover_radius),
            bottomLeft = true,
            bottomRight = true
        )
    }
}
