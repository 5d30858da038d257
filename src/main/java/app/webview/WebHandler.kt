/*
 * Serves the Flutter web bridge's host calls. It stores cookies for a domain and hands non-web
 * URLs to other apps as intents parsed from the URL, started from the current activity.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.CookieManager
import bridge.WebApi
import plugin.ActivityPluginDelegate
import java.net.URISyntaxException

class WebHandler: ActivityPluginDelegate(), WebApi.HostApi {

    override fun setCookies(domain: String, cookies: List<String>) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        for (cookieStr in cookies) {
            cookieManager.setCookie(domain, cookieStr)
        }
    }

    override fun handleUrl(url: String): Boolean? {
        return launchExternalIntent(url)
    }


    fun launchExternalIntent(url: String): Boolean {
        // http、https、ftp 链接不在这里处理
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
            return false
        }

        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            // malformed uri
            return false
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector and stripping the URI-grant flags means only the parsed
        // action, data and categories decide which browsable activity the system picks.
        intent.component = null
        intent.selector = null
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            currentActivity()?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // couldn't find anything and there's no fallback either, so do nothing
        }

        // True is returned once parsing succeeds, even when no activity is attached or none can
        // handle the intent.
        return true
    }
}
