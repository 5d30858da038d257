/*
 * Implements the Android side of the common Flutter API by turning each call into an activity
 * action: store pages, the rating dialog, browser links, app launches, file sharing and saving,
 * and privacy consent. Calls that need an Activity get it from activity() or foregroundActivity()
 * in the delegate base and do nothing when it is null. The plugin binding supplies the application
 * context used for privacy agreement and for this app's own package name.
 */
package app.bridge

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import plugin.ActivityPluginDelegate
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import app.market.jumpToMarket
import app.market.openOrInstallApp
import app.market.showRateDialog
import app.messages.CommonApiMessages
import app.privacy.PrivacyManager
import app.util.FileExportHelper
import app.util.isPackageInstalled
import app.util.launchSafely
import io.flutter.embedding.engine.plugins.FlutterPlugin

class AppNavigator(val flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) : ActivityPluginDelegate(),
    CommonApiMessages.CommonApi {
    override fun goAppStore(url: String) {
    }

    override fun showGoodComment() {
        activity()?.showRateDialog()
    }

    /**
     * Returns whether the privacy prompt is still needed, as decided by PrivacyManager.
     */
    override fun showPrivacy() = checkEnabled()

    override fun agreePrivacy() {
        // Agreement is recorded before the application is told, and the application context must
        // be a KnowrhythmApplication or the cast throws.
        PrivacyManager.agree()
        (flutterPluginBinding.applicationContext as KnowrhythmApplication).onPrivacyAgreed()
    }

    override fun jumpToBrowser(url: String) {
        activity()?.let {
            val packageName = getQueryParam(url, "packageName")
            if (packageName.isNotEmpty() && !it.isPackageInstalled(packageName)) {
                it.jumpToMarket(packageName)
            } else
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun getQueryParam(url: String, param: String): String {
        // Values come back as written, not URL-decoded, and a repeated key yields its first value.
        if (!url.contains("?")) return ""

        return url.substringAfter("?")
            .split("&")
            .firstOrNull { it.substringBefore("=") == param }
            ?.substringAfter("=")
            .orEmpty()
    }

    fun checkEnabled() = PrivacyManager.shouldShowPrivacy()

    override fun jumpToMarketComment() {
        // Passes this app's own package name, so the store shows its listing.
        foregroundActivity()?.let {
            it.jumpToMarket(flutterPluginBinding.applicationContext.packageName)
        }
    }

    override fun jumpToMarket(packageName: String) {
        foregroundActivity()?.let {
            it.jumpToMarket(packageName)
        }
    }

    override fun openSystemFileSharing(
        path: String,
        result: CommonApiMessages.VoidCallback
    ) {
        activity()?.let {
            FileExportHelper.shareFile(it, path)
        }
        // Completes the Dart call even when no activity was available to share from.
        result.onDone()
    }

    override fun checkAndOpenBluetoothSetting() {
    }

    override fun jumpToApp(packageName: String) {
        foregroundActivity()?.openOrInstallApp(packageName)
    }

    override fun saveFileToUser(
        path: String,
        result: CommonApiMessages.ResultCallback<Any?>
    ) {
        activity()?.let { activity ->
            lifecycleOwner()?.lifecycleScope?.launchSafely {
                val uri = FileExportHelper.createDocument(activity, path)
                result.onResult(uri)
            }
        }
    }
}
