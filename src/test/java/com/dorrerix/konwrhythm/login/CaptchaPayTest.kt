package com.dorrerix.konwrhythm.login

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.favorite.PracticeActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.ui.PracticeShareDialog
import com.dorrerix.securitysdklibrary.SecuritySDK
import com.dorrerix.securitysdklibrary.web.EXTRA_WEB_VIEW_URL
import com.dorrerix.securitysdklibrary.web.SecurityWVJBWebView
import com.dorrerix.securitysdklibrary.web.SecurityWebViewActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import jj.UserManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import pay.pigeon.PayMessageCodec
import pay.pigeon.PayResult
import standin.LoginPayEndpoints
import standin.UserEndpoints
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

/** The security SDK's captcha page, Alipay through the pay plug-in, and QQ share from the practice screen. */
@RunWith(RobolectricTestRunner::class)
class CaptchaPayTest {

    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    private fun <T> waitFor(seconds: Int = 10, get: () -> T?): T {
        repeat(seconds * 50) {
            get()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("nothing came")
    }

    /** A logged-in user on a Flutter page whose engine holds the app's plug-ins; returns the page. */
    private fun flutterPage(): Activity {
        BaseValue.saveToken(UserEndpoints.signIn(server, "13800000013").getString("token"))
        val page = Robolectric.buildActivity(FlutterBoostActivity::class.java).setup().get()
        page.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FlutterBoostFragment.CachedEngineFragmentBuilder().url("pay").build<FlutterBoostFragment>())
            .commitNow()
        return page
    }

    @Test
    fun captchaTicketFromTheCaptchaPageIsTheReplyToTheDartCall() {
        val page = flutterPage()
        val before = SecuritySDK.getTickListener()
        var reply: List<*>? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_sdk_base.SecurityPigeon.sendVerifyCode", StandardMessageCodec.INSTANCE)
            .send(arrayListOf("13800000013", false)) { reply = it as List<*> }
        // The SDK takes the call; its request to the captcha service needs Security-lib's signature,
        // which the absent library refuses, so the service's answer (the page's address) never comes.
        waitFor { SecuritySDK.getTickListener().takeIf { it !== before } }
        // The captcha page as the SDK opens it for a web captcha; the test plays the page's JavaScript.
        val captcha = Robolectric.buildActivity(SecurityWebViewActivity::class.java,
            Intent(page, SecurityWebViewActivity::class.java).putExtra(EXTRA_WEB_VIEW_URL, "https://captcha.example/sms_code")).setup()
        val web = captcha.get().findViewById<SecurityWVJBWebView>(R.id.web_view)
        val client = shadowOf(web).webViewClient
        client.shouldOverrideUrlLoading(web, "wvjbscheme://__BRIDGE_LOADED__")
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("window.WebViewJavascriptBridge ="))
        // The solved captcha: the page queues verifyCaptcha with its ticket and asks the app to fetch the queue.
        client.shouldOverrideUrlLoading(web, "wvjbscheme://__WVJB_QUEUE_MESSAGE__")
        val queue = "[{\"handlerName\":\"verifyCaptcha\",\"data\":{\"ticket\":\"ticket-42\"},\"callbackId\":\"cb_1\"}]"
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(queue))

        assertEquals(listOf("ticket-42"), waitFor { reply })
        assertTrue(captcha.get().isFinishing)
    }

    @Test
    fun alipayWithoutAlipayReportsTheOrderUnpaid() {
        // No Alipay app, and this machine reaches no outside host (held so where a network is):
        // the SDK asks Alipay's gateway for its web cashier in vain and answers 4000.
        val system = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(if (uri.host == "localhost") Proxy.NO_PROXY
                else Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        try {
            flutterPage()
            // The SDK takes a pay within 3 s of the last one (of boot, at first) as a repeat: a phone
            // has been on longer than the test's clock.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            var answer: PayResult? = null
            BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
                "dev.flutter.pigeon.flutter_sdk_pay.PayHostApi.payOrder", PayMessageCodec.INSTANCE)
                .send(arrayListOf("delta", "order-ali-1", "", "")) { answer = (it as List<*>)[0] as PayResult }
            waitFor(30) { answer }
            assertEquals(listOf("delta", "4000", false, "系统繁忙，请稍后再试"),
                listOf(answer!!.channel, answer!!.code, answer!!.result, answer!!.message))
            val order = LoginPayEndpoints.orders(server)["order-ali-1"]!!
            assertEquals("alipay_app", order.getString("payChannel"))
            assertFalse(order.getBoolean("paid"))
        } finally {
            ProxySelector.setDefault(system)
        }
    }

    @Test
    fun qqShareFromThePracticeShareDialogHandsTheScreenshotToQQ() {
        val signIn = UserEndpoints.signIn(server, "13800000014")
        BaseValue.saveToken(signIn.getString("token"))
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId")))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.tabMineLayout).performClick()
        waitFor { home.findViewById<View>(R.id.practice_view) }.performClick()
        val screen = Robolectric.buildActivity(PracticeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        screen.findViewById<View>(R.id.img_right).performClick()
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? PracticeShareDialog)?.takeIf { it.isShowing } }
        ShadowLooper.idleMainLooper()
        Screens.show(dialog, "practice-share", *listOf(R.id.iv_screenshot, R.id.iv_back, R.id.iv_wx, R.id.iv_dot, R.id.iv_qq,
            R.id.iv_qzone).map { dialog.findViewById<View>(it)!! }.toTypedArray())
        dialog.findViewById<View>(R.id.iv_qq)!!.performClick()

        val shared = File(screen.getExternalFilesDir("Images"), "tmp").listFiles()!!.single()
        val screenshot = BitmapFactory.decodeFile(File(screen.cacheDir, "screenshot.jpg").path)
        assertEquals(screenshot.width, BitmapFactory.decodeFile(shared.path).width)
        assertFalse(dialog.isShowing)
    }
}
