/*
 * Hosts a certification web page in a portrait-locked screen and answers the requests that page
 * sends over the WVJBWebView bridge. onCreate picks the URL and hands it, with the layout id, to
 * the inner MyWebViewManager. It then wires the toolbar, whose title follows the page title. The
 * manager registers five named handlers, which open the upload page, run a permission check for
 * binding a phone number, launch another app or open a new WebViewActivity. Its onClose hides the
 * keyboard and finishes the activity, and an EventBus event dismisses the upload dialog.
 */
package com.dorrerix.konwrhythm.business.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import router.RouteRequest
import router.Router

import cg.PermissionChecker
import cg.PermissionPrompt

import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.upload.UploadEntranceDialog
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.webview.WVJBWebView
import com.dorrerix.webview.WVJBWebView.ResponseCallback

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ok.BaseWebViewManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import ri.CloseUploadDialogEvent

import ti.UploadType

import uf.PageRoute

import jj.UserManager

import config.WebUrls

import xf.AppLauncher

import z9.StatusBarHelper

class WebViewCertificationActivity : BaseActivity() {

    /*** 上传作品 */
    private val uploadDialog by lazy {
        // Built only on first access; the event handler below reads it too, so an event arriving
        // first creates the dialog just to dismiss it.
        UploadEntranceDialog.createWithAllTabs(this, false)
    }

    private val webViewManager by lazy {
        // An inner-class instance, so its overrides can reach this activity's system services,
        // current focus and finish().
        MyWebViewManager(this)
    }

    private fun setupViews() {
        StatusBarHelper.init(this)
        // Pads the toolbar by the status bar height so its contents sit below the status bar
        // rather than under it.
        findViewById<ConstraintLayout>(R.id.app_bar).setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(this, it) }
        // Each title the page reports replaces the toolbar text.
        webViewManager.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                findViewById<TextView>(R.id.tv_title).text = title
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A URL passed in by the caller takes priority; with no extra, the certification URL from
        // WebUrls is loaded.
        val url = intent.getStringExtra("extra_web_url") ?: WebUrls.certification()
        webViewManager.setupWebView("extra_web_url", url, R.layout.activity_web_view_certification)
        with(ActivityExt) { setPortraitOrientation() }
        // Runs after setupWebView has been given the layout id, because the lookups here target
        // views of that layout.
        setupViews()
    }

    private fun onBackClick(act: WebViewCertificationActivity, view: View) {
        // The back arrow goes to the manager's goBack rather than finishing the activity directly.
        act.webViewManager.goBack()
    }

    /*** 关闭上传文件窗口 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseUploadDialogEvent) {
        // Delivered on the main thread, where the dialog may be touched.
        uploadDialog.dismiss()
    }

    inner class MyWebViewManager(val activity: AppCompatActivity) : BaseWebViewManager(activity) {
        /**
         * Handler names are the strings the page calls; each lambda forwards the page's data and
         * reply callback to a method below.
         */
        override fun registerHandler(webView: WVJBWebView) {
            /*** 跳转上传作品界面 */
            webView.registerHandler("goUpload") { data, callback ->
                onGoUpload(
                    data,
                    callback
                )
            }
            /*** 绑定手机号 */
            webView.registerHandler(
                "bindMobile"
            ) { data, callback ->
                onBindMobile(this@WebViewCertificationActivity, data, callback)
            }
            /*** 教师认证 */
            webView.registerHandler(
                "teacherCERT"
            ) { data, callback ->
                onTeacherCert(this@WebViewCertificationActivity, data, callback)
            }
            /*** 通知客户端打开新的webView浏览器 */
            webView.registerHandler("openNewWebView") { data, callback ->
                onOpenNewWebView(
                    this@WebViewCertificationActivity,
                    data,
                    callback
                )
            }
            webView.registerHandler("contactUs") { data, callback -> onContactUs(data, callback) }
        }

        private fun onGoUpload(
            data: Any,
            callback: ResponseCallback,
        ) {
            // Opens the upload page through the router, with uploadScore set to true.
            Router.getInstance().navigate(
                RouteRequest.Builder()
                    .path(PageRoute.UploadPage.path)
                    .params(mapOf("uploadScore" to true))
                    .build()
            )
        }

        private fun onContactUs(
            data: Any,
            callback: ResponseCallback,
        ) {

        }

        /*** 绑定手机号 */
        private fun onBindMobile(
            act: WebViewCertificationActivity,
            data: Any,
            callback: ResponseCallback,
        ) {
            // The prompt action gets the HomeBind type and whether permission is still missing,
            // for example false when it is already granted.
            PermissionChecker.check(
                PermissionPrompt.PermissionPromptAction(
                    UploadType.HomeBind,
                    !PermissionChecker.isGranted(),
                    act
                )
            )
            // Runs in the activity's lifecycle scope, so collection stops when the activity is
            // destroyed. collectLatest restarts the block on each user emission, and whenever
            // permission is granted at that moment the page receives {"bindSuccess": true}.
            act.lifecycleScope.launch {
                UserManager.userFlow.collectLatest {
                    if (PermissionChecker.isGranted()) {
                        val result = JSONObject()
                        result.put("bindSuccess", true)
                        callback.onResult(result)
                    }
                }
            }
        }

        /*** 教师认证 */
        private fun onTeacherCert(
            act: WebViewCertificationActivity,
            data: Any,
            callback: ResponseCallback,
        ) {
            // Hands the teacher app's package name to AppLauncher.
            AppLauncher.launch(act, "com.dorrerix.partnertrainingteacher")
        }

        /*** 通知客户端打开新的webView浏览器 */
        private fun onOpenNewWebView(
            act: WebViewCertificationActivity,
            data: Any,
            callback: ResponseCallback,
        ) {
            val intent = Intent(act, WebViewActivity::class.java)
            // The page's data becomes the URL through toString() and travels under the same extra
            // key that onCreate reads.
            intent.putExtra("extra_web_url", data.toString())
            try {
                act.startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                // startActivity raises this exception when it needs a new task, so the start is
                // retried once with FLAG_ACTIVITY_NEW_TASK added.
                act.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

        override fun pay(payChannel: String, orderNo: String, url: String) {

        }

        override fun share(
            shareType: Int,
            channel: Int,
            url: String,
            title: String,
            content: String,
            bitmap: String,
            activity: Activity,
        ) {

        }

        override fun onClose() {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new View built on the activity is used, so the call still
            // has a view to take a window token from.
            im.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
            finish()
        }

        override fun showLoading() {

        }

        override fun hideLoading() {

        }
    }

    companion object {

    }
}
