/*
 * Shows a URL in a full-screen WebView. open() packs the url, title and animation flag into the
 * intent. onCreate reads them back, sets any title, optionally slides the view up, then loads the
 * page.
 */
package com.dorrerix.network

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A plain web page: shows the url in a WebView, titled with the given title when there is one.
 * OPEN_ANIM_BOTTOM_UP slides the page up from the bottom as it opens.
 */
class WebActivity : Activity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // With a plain WebViewClient set, links load inside this WebView and are not handed to a
        // browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        if (title.isNotEmpty()) setTitle(title)
        if (intent.getIntExtra(EXTRA_ANIM, 0) == OPEN_ANIM_BOTTOM_UP) {
            // Posted so it runs after layout, when height is known; before that the height is 0
            // and the slide would have no distance.
            webView.post {
                webView.translationY = webView.height.toFloat()
                webView.animate().translationY(0f)
            }
        }
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    companion object {
        const val OPEN_ANIM_BOTTOM_UP = 1

        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_ANIM = "extra_anim"

        fun open(context: Context, url: String, title: String, anim: Int) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ANIM, anim)
            // A non-Activity context has no task of its own to start into, so NEW_TASK is needed.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
