package screen

import android.content.Context
import android.content.res.Configuration

enum class ScreenOrientation {
    Portrait, Landscape;

    companion object {
        /** The orientation of newConfig, or of the context's configuration when there is none. */
        fun resolve(context: Context, newConfig: Configuration? = null): ScreenOrientation {
            val orientation = (newConfig ?: context.resources.configuration).orientation
            return if (orientation == Configuration.ORIENTATION_LANDSCAPE) Landscape else Portrait
        }
    }
}
