/*
 * Shows a captcha page in a WebView and returns its ticket to the caller. onCreate reads the URL
 * from the launching intent, sets login cookies for allowed hosts, loads the page and registers a
 * verifyCaptcha handler on the JS bridge. Bridge signals arrive through shouldOverrideUrlLoading
 * as wvjbscheme URLs and are acted on only while the current page is on an allowed host. When the
 * page calls verifyCaptcha, handleCaptchaResult passes any ticket to CaptchaUtil's result callback
 * and closes the activity.
 */
package com.dorrerix.sdk.common.captha.web

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.captcha.CaptchaUtil
import app.config.AppConfig
import com.dorrerix.sdk.common.databinding.ActivitySecurityWebviewBinding
import com.dorrerix.securitysdklibrary.web.SecurityWVJBWebView
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject

/**
 * 验证码
 */
class SecurityWebViewActivity : Activity() {
    /**
     * Read on first access, after the activity has its intent; a missing extra becomes an empty
     * string.
     */
    private val urlLazy = lazy {
        intent.getStringExtra(EXTRA_WEB_VIEW_URL) ?: ""
    }

    lateinit var binding: ActivitySecurityWebviewBinding

    private val url: String
        get() = urlLazy.value

    //白名单校验
    private fun isAllowedUrl(urlStr: String): Boolean {
        // Only the host is checked, so scheme, port and path do not matter; an unparsable string
        // counts as not allowed.
        return try {
            val url = URL(urlStr)
            val host = url.host
            matchesDomain(host, "primary-site.example") ||
                    matchesDomain(host, "partner-site.example")

        } catch (e: MalformedURLException) {
            e.printStackTrace()
            false
        }
    }

    private fun matchesDomain(host: String, myHost: String): Boolean {
        // The leading dot forces a real subdomain boundary: for primary-site.example, both
        // a.primary-site.example and primary-site.example match, but xprimary-site.example does
        // not.
        return host.endsWith(".$myHost") || host == myHost
    }

    private fun setAuthCookies(url: String) {
        val token = AppConfig.getToken()
        val channel = AppConfig.getChannel()
        val version = AppConfig.getVersion()
        val deviceId = AppConfig.getDeviceId()
        val appName = AppConfig.getAppName()

        val domain = getCookieDomain(url)
        // Only the token cookie carries a domain attribute; the package and client cookies are
        // scoped by the domain they are set for.
        val cookieToken = "qz-token=$token;path=/;domain=$domain"
        // With appName demo, channel ch and version 1.0, the value is demo_android:ch:1.0.
        val cookiePkg = "qz-package=${appName}_android:$channel:$version;path=/"
        val cookieClient = "qz-client=${deviceId}_${appName}_android;path=/"
        // getCookieDomain returns an empty string for partner-site hosts, so cookies are set only
        // under primary-site.example.
        if (domain.isNotEmpty()) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(domain, cookieToken)
            cookieManager.setCookie(domain, cookiePkg)
            cookieManager.setCookie(domain, cookieClient)
        }
    }

    // 根据当前URL计算Cookie Domain
    private fun getCookieDomain(urlStr: String): String {
        return try {
            val parsedUrl = URL(urlStr)
            val host = parsedUrl.host

            when {
                // The leading dot makes the cookie apply to every subdomain of the site too.
                matchesDomain(host, "primary-site.example") -> ".primary-site.example"
                else -> ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun onCloseClick(view: View) {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySecurityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val webSettings = binding.webView.settings //得到WebView的配置项
        // Fixed at 100 so the system font size setting does not rescale the page text.
        webSettings.textZoom = 100
        webSettings.useWideViewPort = true //调整图片至适合webview的大小
        webSettings.loadWithOverviewMode = true //缩放至屏幕的大小
        // Needed because both the captcha page and the bridge run as JavaScript.
        webSettings.javaScriptEnabled = true //允许JavaScript执行
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT  //设置缓存模式
        webSettings.domStorageEnabled = true
        //支持缩放
        webSettings.builtInZoomControls = true
        binding.webView.setWebViewClient(object : WebViewClient() {
            // 拦截 JS 桥接消息
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Bridge messages are navigations with this scheme; returning true swallows them,
                // so the WebView never tries to load them.
                if (url.startsWith("wvjbscheme")) {
                    // The check uses the page currently shown, not the bridge URL, so pages off
                    // the allowed hosts cannot drive the bridge.
                    if (!isAllowedUrl(view.url ?: "")) {
                        return true
                    }
                    // A load marker injects the bridge script into the page, and a queue marker
                    // makes the view pull the page's pending messages.
                    if (url.indexOf("__BRIDGE_LOADED__") > 0) {
                        binding.webView.injectJavascriptFile()
                    } else if (url.indexOf("__WVJB_QUEUE_MESSAGE__") > 0) {
                        binding.webView.flushMessageQueue()
                    }
                    return true
                }
                return false
            }
        })
        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles starting with http are skipped, so a URL-like title is not shown in the
                // header.
                if (!title.startsWith("http")) {
                    binding.tvTitle.setText(title)
                }
            }
        })
        // Cookies are set before loadUrl so the first request already carries them.
        if (isAllowedUrl(url)) {
            setAuthCookies(url)
        }
        if (url.isEmpty()) {
            finish()
        }
        binding.webView.loadUrl(url)
        binding.ivBack.setOnClickListener { view -> onCloseClick(view) }
        // The page calls this handler with a JSON object holding the captcha result.
        binding.webView.registerHandler(
            "verifyCaptcha",
            SecurityWVJBWebView.WVJBHandler { data, responseCallback ->
                handleCaptchaResult(data, responseCallback)
            }
        )

    }


    private fun handleCaptchaResult(data: Any?, responseCallback: SecurityWVJBWebView.WVJBResponseCallback) {
        Log.d("verifyCaptcha", "data :$data")
        val json = data as JSONObject
        // Without a ticket the callback is not called, but the activity still closes.
        if (!json.isNull("ticket")) {
            CaptchaUtil.getResultCallback().invoke(json.getString("ticket"))
        }

        //关闭这个webview

        finish()
    }

    companion object {
        private const val EXTRA_WEB_VIEW_URL = "extra_web_view_url"
    }
}
