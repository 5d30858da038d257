package ke

import android.content.Context
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

object DimensionUtils {
    /** A float dimen resource, such as a share of the screen width. */
    fun getFraction(context: Context, @DimenRes id: Int): Float = ResourcesCompat.getFloat(context.resources, id)
}
