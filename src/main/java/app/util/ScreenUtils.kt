/*
 * Reads screen size and orientation from the context's current resources, so the answers follow
 * rotation; width and height are shorter names for the pixel getters.
 */
package app.util

import android.content.Context
import android.content.res.Configuration

/**
 * 屏幕尺寸与方向
 */
object ScreenUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun width(context: Context) = getScreenWidth(context)

    fun height(context: Context) = getScreenHeight(context)

    fun isPortrait(context: Context) =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Resources.getDimension gives the dimension already converted to pixels for the current
     * display metrics.
     */
    fun getDimension(context: Context, dimenId: Int): Float = context.resources.getDimension(dimenId)
}
