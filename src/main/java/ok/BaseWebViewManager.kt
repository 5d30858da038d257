package ok

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import com.dorrerix.konwrhythm.R
import com.dorrerix.webview.WVJBWebView

/**
 * Shows a web page inside the activity's own layout (which holds a WVJBWebView with id web_view).
 * The screen supplies what the page may ask of the app (pay, share, close, loading) and registers
 * its bridge handlers.
 */
abstract class BaseWebViewManager(private val activity: AppCompatActivity) {

    private lateinit var webView: WVJBWebView

    abstract fun registerHandler(webView: WVJBWebView)

    abstract fun pay(payChannel: String, orderNo: String, url: String)

    abstract fun share(
        shareType: Int, channel: Int, url: String, title: String, content: String, bitmap: String, activity: Activity,
    )

    abstract fun onClose()

    abstract fun showLoading()

    abstract fun hideLoading()

    /** Sets [layoutId] as the activity's content and loads [url] (read from the extra [urlKey]) in its web view. */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(urlKey: String, url: String, layoutId: Int) {
        activity.setContentView(layoutId)
        webView = activity.findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        registerHandler(webView)
        webView.loadUrl(url)
    }

    fun setWebChromeClient(client: WebChromeClient) {
        webView.webChromeClient = client
    }

    /** Back within the page's history; at its first page the screen closes. */
    fun goBack() {
        if (webView.canGoBack()) webView.goBack() else onClose()
    }
}
