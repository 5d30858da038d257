package com.dorrerix.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView that pages talk to through the WebViewJavascriptBridge; subclasses such as
 * ScrollWebView only change its touch handling.
 */
open class WVJBWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
