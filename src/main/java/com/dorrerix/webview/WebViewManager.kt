package com.dorrerix.webview

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a web page full-screen in [activity]. The screen supplies what the page may ask of the
 * app (profile refresh, pay, share, logout, close) and registers its own bridge handlers.
 */
abstract class WebViewManager(private val activity: AppCompatActivity) {

    abstract fun updateProfile()

    abstract fun doPay(payChannel: String, orderNo: String)

    abstract fun doShare(
        shareType: Int, type: Int, url: String, title: String, content: String, bitmap: String, activity: Activity
    )

    abstract fun loginOut()

    abstract fun exit()

    abstract fun registerHandler(webView: WVJBWebView)

    /** Builds the page's WebView as the activity's content and loads [url], read from the extra [urlKey]. */
    @SuppressLint("SetJavaScriptEnabled")
    fun onCreate(urlKey: String, url: String) {
        val webView = WVJBWebView(activity)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        activity.setContentView(webView)
        registerHandler(webView)
        webView.loadUrl(url)
    }
}
