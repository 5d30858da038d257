package com.dorrerix.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an in-app target (a link that one of this app's screens answers). A target that no screen
 * of the app answers is ignored.
 */
object JumpUtil {

    fun jump(context: Context, target: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return
        context.startActivity(intent)
    }
}
