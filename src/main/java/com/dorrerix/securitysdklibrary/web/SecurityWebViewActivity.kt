/*
 * Shows a captcha page in a bridged WebView and passes any ticket the page reports to the SDK's
 * ticket listener. onCreate reads the URL from the intent and configures the WebView. It routes
 * wvjbscheme navigations to the bridge, copies page titles into the header, and writes host-app
 * cookies when the URL's host is the sample domain. It then loads the page and registers the
 * verifyCaptcha handler. Cookie values and the ticket listener both come from SecuritySDK's static
 * getters. When the page calls verifyCaptcha, the activity closes whether or not a ticket was
 * sent.
 */
package com.dorrerix.securitysdklibrary.web

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.dorrerix.securitysdklibrary.R
import com.dorrerix.securitysdklibrary.SecuritySDK
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject

class SecurityWebViewActivity : Activity() {

    //要加载的页面地址
    private val mUrl: String by lazy {
        // The URL is read on first use, and a missing extra becomes an empty string, which
        // triggers the finish call below.
        intent.getStringExtra(EXTRA_WEB_VIEW_URL) ?: ""
    }

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_webview)
        // Dark status-bar icons need API 23. Assigning the flag alone also clears any other system
        // UI flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = flag
        }

        // Page text ignores system font scaling because textZoom is fixed at 100. JavaScript and
        // DOM storage are enabled so the bridge script can run.
        val wvSettings = findViewById<SecurityWVJBWebView>(R.id.web_view).settings
        wvSettings.textZoom = 100
        wvSettings.useWideViewPort = true
        wvSettings.loadWithOverviewMode = true
        wvSettings.javaScriptEnabled = true
        wvSettings.cacheMode = WebSettings.LOAD_DEFAULT
        wvSettings.domStorageEnabled = true
        wvSettings.builtInZoomControls = true
        findViewById<SecurityWVJBWebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val scheme = "wvjbscheme"
                // Bridge signals arrive as wvjbscheme navigations. The loaded marker injects the
                // bridge script and the queue marker flushes pending messages. Returning true
                // cancels these navigations, while every other URL loads normally.
                if (url.startsWith(scheme)) {
                    if (url.indexOf("__BRIDGE_LOADED__") > 0) {
                        findViewById<SecurityWVJBWebView>(R.id.web_view).injectJavascriptFile()
                    } else if (url.indexOf("__WVJB_QUEUE_MESSAGE__") > 0) {
                        findViewById<SecurityWVJBWebView>(R.id.web_view).flushMessageQueue()
                    }
                    return true
                }
                return false;
            }
        }

        findViewById<SecurityWVJBWebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles beginning with http, such as a bare URL, are kept out of the header.
                if (!title.startsWith("http")) {
                    findViewById<TextView>(R.id.tv_title).setText(title)
                }
            }
        }

        //如果是自家域名则注入cookie
        if (isCorrectHost(mUrl)) {
            // Cookies are set before loadUrl so the first page request can carry them.
            synCookies(mUrl)
        }

        if (mUrl.isEmpty()) {
            finish()
        }

        //加载页面
        findViewById<SecurityWVJBWebView>(R.id.web_view).loadUrl(mUrl)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> finish() }
        //注册js供h5回传验证结果
        findViewById<SecurityWVJBWebView>(R.id.web_view).registerHandler("verifyCaptcha",
            object : SecurityWVJBWebView.WVJBHandler {
                override fun request(data: Any?, callback: SecurityWVJBWebView.WVJBResponseCallback) {
                    Log.d("verifyCaptcha", "data :$data")
                    // data must be a JSONObject, so a null or other value makes this cast throw. A
                    // null or absent ticket skips the listener, but the activity still finishes.
                    val json = data as JSONObject
                    if (!json.isNull("ticket")) {
                        SecuritySDK.getTickListener()?.success(json.getString("ticket"))
                    }
                    this@SecurityWebViewActivity.finish()
                }
            })
    }

    /**
     * A URL string that fails to parse yields false. Otherwise the host is checked against the
     * sample domain.
     */
    private fun isCorrectHost(urlStr: String?): Boolean {
        //合法的地址
        try {
            val url = URL(urlStr)
            val host = url.host
            if (confirmHost(host, "sample-host.example")) {
                return true
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return false
    }

    private fun confirmHost(host: String, myHost: String): Boolean {
        // Accepts the domain itself or any subdomain: a.sample-host.example passes, while
        // xsample-host.example fails because the leading dot is required.
        return host.endsWith(".${myHost}") || host == myHost
    }

    private fun synCookies(url: String) {
        // Each value falls back to an empty string when no config listener is set, so the cookies
        // are still written with empty fields.
        val token = SecuritySDK.getConfigListener()?.getToken() ?: ""
        val channel = SecuritySDK.getConfigListener()?.getChannel() ?: ""
        val version = SecuritySDK.getConfigListener()?.getVersion() ?: ""
        val deviceId = SecuritySDK.getConfigListener()?.getDeviceId() ?: ""
        val appName = SecuritySDK.getConfigListener()?.getAppName() ?: ""
        //根据url决定domain
        val ereaName = getEreaName(url)
        // Only the token cookie carries a domain attribute. For example, appName app, channel c
        // and version 1 give qz-package=app_android:c:1.
        val qzTokenLine = "qz-token=$token;path=/;domain=$ereaName"
        val qzQackageLine = "qz-package=${appName}_android:$channel:$version;path=/"
        val qzClientLine = "qz-client=${deviceId}_${appName}_android;path=/"
        // No cookies are written when getEreaName finds no matching host.
        if (ereaName.isNotEmpty()) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(ereaName, qzTokenLine)
            cookieManager.setCookie(ereaName, qzQackageLine)
            cookieManager.setCookie(ereaName, qzClientLine)
        }
    }


    private fun getEreaName(urlStr: String): String {
        var ereaName = ""
        try {
            val url = URL(urlStr)
            val host = url.host
            // This is a substring test, so a host such as sample-host.example.other also gets the
            // leading-dot domain. Parse failures are swallowed and return the empty string.
            if (host.contains("sample-host.example")) {
                ereaName = ".sample-host.example"
            }
        } catch (e: Exception) {

        }

        return ereaName
    }
}
