package app.bridge

import android.content.ContentResolver
import app.messages.PushLinkerPigeon
import plugin.ActivityPluginDelegate

/**
 * Hands the Flutter page the link that its activity was opened with (a push message's link, not a
 * local file), once the page says it is ready to handle it.
 */
class PushLinkerBridge : ActivityPluginDelegate(), PushLinkerPigeon.PushLinkerHostApi {

    override fun readyToHandler() {
        val link = currentActivity()?.intent?.data ?: return
        if (link.scheme == ContentResolver.SCHEME_FILE || link.scheme == ContentResolver.SCHEME_CONTENT) return
        SecondaryApiHost.bridge.sendUri(link.toString()) {}
    }
}
