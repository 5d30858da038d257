package com.dorrerix.konwrhythm.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.wechat.PigeonErrors
import channel.ShareMessages
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.mine.InstrumentActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.wxapi.WXEntryActivity
import com.dorrerix.konwrhythm.wxapi.WXPayEntryActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.dorrerix.wechat.WXManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import io.flutter.plugin.common.BasicMessageChannel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pay.pigeon.PayMessageCodec
import pay.pigeon.PayResult
import standin.LoginPayEndpoints
import standin.UserEndpoints
import java.util.concurrent.TimeUnit

/** WeChat login, WeChat pay through the pay plug-in, and share, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginPayShareTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own freshly started
     * server.
     */
    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        // Clears the stored session so that the next test starts logged out.
        UserUtil.logout()
    }

    /** Lets timers and requests run until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        // Each of the 400 rounds sleeps 20 ms so that background requests can finish, then runs
        // 200 ms of main-looper time. That allows at most 80 s of looper time and about 8 s of
        // sleep before the AssertionError is thrown.
        repeat(400) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out")
    }

    /**
     * Plays WeChat answering the app: the SDK's own channel opens the app's entry screen
     * (`<app id>.wxapi.WXEntryActivity` unless [entry] names another) with [resp].
     */
    private fun weChatAnswers(resp: BaseResp, entry: Class<out Activity>? = null) {
        // The extras hold the response's own fields plus the token entry, which is the form
        // MMessageActV2.send delivers them in.
        val extras = Bundle().apply {
            resp.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry?.name
            content = "weixin://sendresp"
            bundle = extras
        })
        // The SDK only starts an intent. Building and setting up the named class makes the entry
        // activity handle the response as it would on a phone. asSubclass throws if that class is
        // not an Activity.
        val intent = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    @Test
    fun weChatLoginSignsInWithTheCodeWeChatHandsBack() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Asks WeChat; it is not installed here, so the SDK sends nothing.
        login.findViewById<View>(R.id.wx_login).performClick()
        weChatAnswers(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            // The server issues a code tied to this open id, and the app's sign-in later trades
            // that code for a user.
            code = LoginPayEndpoints.issueWxCode(server, "wx-open-id-1")
            state = WXManager.loginState // as the app's request gave it
        })

        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the check keeps it in next;
        // reading it again afterwards would give null.
        runUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        // A new WeChat user has no instrument yet: the instrument screen comes first.
        assertEquals(InstrumentActivity::class.java.name, next!!.component!!.className)
        assertTrue(UserUtil.isLogin())
        assertTrue(UserUtil.getUser()!!.wxBind)
    }

    /** A logged-in user on a Flutter page whose engine holds the pay and WeChat plug-ins; returns the page. */
    private fun flutterPage(): Activity {
        BaseValue.saveToken(UserEndpoints.signIn(server, "13800000012").getString("token"))
        val page = Robolectric.buildActivity(FlutterBoostActivity::class.java).setup().get()
        page.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FlutterBoostFragment.CachedEngineFragmentBuilder().url("pay").build<FlutterBoostFragment>())
            .commitNow()
        return page
    }

    /** The Dart page pays order [orderNo] with WeChat; WeChat reports it paid; returns the plug-in's answer. */
    private fun payWithWeChat(orderNo: String, markPaid: Boolean): PayResult {
        // Signs in a user and attaches a cached-engine fragment, so the engine's plug-ins can
        // receive the payOrder call.
        flutterPage()
        var answer: PayResult? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_sdk_pay.PayHostApi.payOrder", PayMessageCodec.INSTANCE)
            .send(arrayListOf("alpha", orderNo, "", "{\"canSwitch\":false}")) { answer = (it as List<*>)[0] as PayResult }
        // WeChat's answer and markPaid both wait until the server holds the order. That way the
        // plug-in's later check of the order sees exactly the state this test set or left alone.
        runUntil { LoginPayEndpoints.orders(server).containsKey(orderNo) }
        if (markPaid) LoginPayEndpoints.markPaid(server, orderNo)
        // The pay response goes to WXPayEntryActivity, because without a named class the SDK opens
        // WXEntryActivity.
        weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, WXPayEntryActivity::class.java)
        runUntil { answer != null }
        return answer!!
    }

    @Test
    fun weChatPayOfAnOrderTheServerConfirmsIsReportedPaid() {
        val answer = payWithWeChat("order-paid-1", markPaid = true)
        assertTrue(answer.result)
        assertEquals("alpha", answer.channel)
    }

    @Test
    fun weChatPayOfAnOrderPolledToItsTimeOutStaysUnpaid() {
        // Without markPaid, the order stays unpaid on the server even though WeChat answers
        // ERR_OK.
        val answer = payWithWeChat("order-unpaid-1", markPaid = false)
        assertFalse(answer.result)
        assertEquals("1000", answer.code)
    }

    @Test
    fun goodsArePaidThroughAnOrderAtTheirPrice() {
        flutterPage()
        // The 1800 sent below is 100 times the 18.0 price stored here.
        LoginPayEndpoints.goods(server)["vip-month"] = JSONObject().put("goodsId", "vip-month").put("goodsName", "月度会员").put("price", 18.0)
        var answer: PayResult? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_sdk_pay.PayHostApi.payGoods", PayMessageCodec.INSTANCE)
            .send(arrayListOf("alpha", "vip-month", 1800L, "", "{\"canSwitch\":false}")) { answer = (it as List<*>)[0] as PayResult }
        // The order number is made by the server, so the test waits for the order to receive a
        // payChannel and then reads it back. single() fails if more than one order exists.
        runUntil { LoginPayEndpoints.orders(server).values.any { it.has("payChannel") } }
        val order = LoginPayEndpoints.orders(server).values.single()
        assertEquals("vip-month", order.getString("goodsId"))
        LoginPayEndpoints.markPaid(server, order.getString("orderNo"))
        weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, WXPayEntryActivity::class.java)
        runUntil { answer != null }
        assertTrue(answer!!.result)
    }

    @Test
    fun qqShareOfAWebPageWithoutAPictureTakesTheAppIcon() {
        flutterPage()
        var reply: Any? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.ShareHostApi.shareWebPage", ShareMessages.ShareHostApi.getCodec())
            .send(arrayListOf("https://a.example/s", "我的练习", "一起练琴", null)) { reply = it }
        assertEquals(listOf(null), reply)
        // The icon is written to a file in the cache directory whose name starts with
        // qqShareImage, and the file must not be empty.
        assertTrue(app.cacheDir.listFiles()!!.any { it.name.startsWith("qqShareImage") && it.length() > 0 })
    }

    @Test
    fun weChatShareIsRefusedWhenWeChatIsAbsent() {
        flutterPage()
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.WechatApi.shareTextFriend", PigeonErrors.WechatApi.getCodec())
            .send(arrayListOf("我的练习记录"))
        // Runs the main looper so that the toast posted by the refusal is shown before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
    }
}
