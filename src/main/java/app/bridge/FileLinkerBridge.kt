package app.bridge

import android.content.Intent
import android.net.Uri
import app.messages.FileLinkerMessages
import io.flutter.plugin.common.BinaryMessenger
import plugin.ActivityPluginDelegate
import upload2.UriUtils

/**
 * Hands the Flutter page the file that its activity was opened with (viewed, or shared into the
 * app), once the page says it is ready to handle it.
 */
class FileLinkerBridge(private val messenger: BinaryMessenger) : ActivityPluginDelegate(),
    FileLinkerMessages.FileLinkerHostApi {

    override fun readyToHandler() {
        val activity = currentActivity() ?: return
        val intent = activity.intent
        val uri = when (intent.action) {
            Intent.ACTION_VIEW -> intent.data
            Intent.ACTION_SEND -> intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
            else -> null
        } ?: return
        FileLinkerMessages.FileLinkerApi(messenger)
            .onReceivedSharedFile(UriUtils.getFileAbsolutePath(activity, uri)) {}
    }
}
