package com.dorrerix.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * The app's WebView that pages talk to through the WebViewJavascriptBridge; subclasses such as
 * ScrollWebView only change its touch handling. The page's bridge posts each call as JSON
 * ({handlerName, data, callbackId}) to the "WVJBInterface" object; while the page is of the origin
 * that the app loaded, the handler registered under that name runs on the main thread and its
 * answer goes back to the page's callback for that call.
 */
@SuppressLint("JavascriptInterface", "AddJavascriptInterface")
open class WVJBWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    fun interface ResponseCallback {
        fun onResult(data: Any?)
    }

    fun interface Handler {
        fun handle(data: Any, callback: ResponseCallback)
    }

    private val handlers = HashMap<String, Handler>()
    private val main = android.os.Handler(Looper.getMainLooper())

    // The origin of the page that the app loaded; calls from a page of another origin are dropped.
    private var appOrigin = ""

    init {
        addJavascriptInterface(object {
            @JavascriptInterface
            fun notice(message: String) {
                main.post { if (originOf(url) == appOrigin) dispatch(JSONObject(message)) }
            }
        }, "WVJBInterface")
    }

    override fun loadUrl(url: String) {
        appOrigin = originOf(url)
        super.loadUrl(url)
    }

    private fun originOf(url: String?) = Uri.parse(url ?: "").let { "${it.scheme}://${it.authority}" }

    fun registerHandler(handlerName: String, handler: Handler) {
        handlers[handlerName] = handler
    }

    private fun dispatch(message: JSONObject) {
        val handler = handlers[message.optString("handlerName")] ?: return
        val callbackId = message.optString("callbackId")
        handler.handle(message.opt("data") ?: JSONObject.NULL) { data ->
            // A call sent without a callback expects no answer.
            if (callbackId.isNotEmpty()) {
                val response = JSONObject().put("responseId", callbackId).put("responseData", data)
                evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(${JSONObject.quote(response.toString())});", null)
            }
        }
    }
}
