/*
 * Shows a web page whose URL comes from EXTRA_WEB_URL and hands all work to a WebViewManager
 * subclass. onCreate passes the key and the URL, or an empty string when the extra is absent, to
 * the manager. The inner subclass leaves the profile, pay, share, logout and handler hooks empty.
 * Its only implemented hook is exit, which hides the keyboard and finishes the activity.
 */
package com.dorrerix.konwrhythm

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.webview.WVJBWebView
import com.dorrerix.webview.WebViewManager

class WebViewActivity : BaseActivity() {

    companion object {
        const val EXTRA_WEB_URL = "extra_web_url"
    }

    /**
     * Lazy, so the manager is built on first use in onCreate, once the activity instance exists.
     */
    private val mManager by lazy { MyWebViewManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mManager.onCreate(EXTRA_WEB_URL, intent.getStringExtra(EXTRA_WEB_URL) ?: "")
    }

    /**
     * Inner class, so exit can call the activity's getSystemService, currentFocus and finish
     * directly.
     */
    inner class MyWebViewManager(val activity: AppCompatActivity) : WebViewManager(activity) {

        override fun updateProfile() {
        }

        override fun doPay(payChannel: String, orderNo: String) {
        }

        override fun doShare(
            shareType: Int,
            type: Int,
            url: String,
            title: String,
            content: String,
            bitmap: String,
            activity: Activity
        ) {
        }

        override fun loginOut() {
        }

        override fun exit() {
            //隐藏键盘
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            // 获取当前焦点所在View
            val currentFocusView: View = currentFocus ?: View(activity)
            imm.hideSoftInputFromWindow(currentFocusView.windowToken, 0)

            finish()
        }

        override fun registerHandler(webView: WVJBWebView) {

        }
    }
}
