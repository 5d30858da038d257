package com.dorrerix.router

import android.app.Activity

/**
 * Route path of a page: the path of the URI it was opened with, or null when it was opened by
 * class name.
 */
object RouterPathUtil {
    fun getPath(activity: Activity): String? = activity.intent?.data?.path
}
