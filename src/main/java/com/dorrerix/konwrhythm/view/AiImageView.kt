/*
 * An image view that starts on the ic_ai drawable and passes the image_round_radius dimension to
 * roundedCorners with only the bottomLeft and bottomRight flags set.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.roundedCorners

class AiImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.ic_ai)
        roundedCorners(resources.getDimension(R.dimen.image_round_radius), bottomLeft = true, bottomRight = true)
    }
}
