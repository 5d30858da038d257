// Stand-in for it.sephiroth.android.library.imagezoom.ImageViewTouch (ImageViewZoom, not served): the
// zoomable image of the photo preview; only the type that the photo picker's binding names.
package it.sephiroth.android.library.imagezoom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageViewTouch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
