package ke

import android.graphics.Color

object ColorUtils {
    /** "#AARRGGBB" or "#RRGGBB" to a colour int. */
    fun parseColor(color: String): Int = Color.parseColor(color)
}
