package com.dorrerix.konwrhythm.login

import android.view.View
import app.config.AppConfig
import app.market.StoreReviewChecker
import app.messages.BaseValueApiPigeon
import app.messages.StoreMessages
import app.wechat.PigeonErrors
import bg.BindFragment
import bg.FlutterFragment
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.account.AccountActivity
import com.dorrerix.konwrhythm.business.account.AccountBindActivity
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.business.guide.GuiderHostActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import jj.UserManager
import network2.NetworkConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.CommonEndpoints
import standin.LoginMoreEndpoints
import standin.UserEndpoints
import standin.WeChatOpenServer
import java.net.HttpURLConnection
import java.net.ProxySelector
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import javax.net.ssl.HttpsURLConnection

/** WeChat QR login, replies signed with another key, and account binding, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginMoreTest {

    private val server = AppRun.startServer()
    private val weChat = WeChatOpenServer(server)
    private val proxies = ProxySelector.getDefault()
    private val tls = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun stop() {
        ProxySelector.setDefault(proxies)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls)
        weChat.stop()
        server.stop()
        UserUtil.logout()
    }

    private fun runUntil(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out")
    }

    /** The app's engine as the Dart side sees it. */
    private val messenger get() = FlutterBoost.instance().engine.dartExecutor.binaryMessenger

    /** What the Dart side hears on a WeChat login Flutter API channel, last first. */
    private fun listen(name: String): MutableList<Any?> {
        val heard = mutableListOf<Any?>()
        BasicMessageChannel(messenger, "dev.flutter.pigeon.WechatLoginFlutterApi.$name", PigeonErrors.WechatLoginFlutterApi.getCodec())
            .setMessageHandler { message, reply -> heard.add(0, (message as List<*>)[0]); reply.reply(null) }
        return heard
    }

    /** The URL in a QR code image. */
    private fun scan(png: ByteArray): String {
        val image = ImageIO.read(png.inputStream())
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        // The stand-in's picture is the bare code, so it is read as one: no finder-pattern search to miss.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    private fun post(path: String, form: String, token: String = ""): JSONObject {
        val http = URL(NetworkConfig.host + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.setRequestProperty("qz-token", token)
        http.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(http.inputStream.use { it.readBytes().decodeToString() }).getJSONObject("data")
    }

    /** The Flutter login page, whose engine's plug-ins are attached to it. */
    private fun loginPage(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        runUntil { login.supportFragmentManager.fragments.any { it is FlutterFragment } }
        return login
    }

    /**
     * The Flutter page on screen asks for WeChat's QR code (the app signs the request on its
     * server, WeChat draws the code), the WeChat user with [openId] scans and confirms it; returns
     * the code that WeChat then hands to the page.
     */
    private fun weChatQrCode(openId: String): String {
        // WeChat's hosts are reached through this machine's stand-in (the JVM's proxy and trust settings).
        weChat.start()
        ProxySelector.setDefault(weChat.proxySelector())
        HttpsURLConnection.setDefaultSSLSocketFactory(weChat.trust())
        val images = listen("wechatQRGetImageSuccess")
        val codes = listen("wechatGetCodeSuccess")
        BasicMessageChannel(messenger, "dev.flutter.pigeon.WechatLoginAPI.wechatGetCodeByQR", StandardMessageCodec.INSTANCE)
            .send(null)
        runUntil { images.isNotEmpty() }
        weChat.confirm(scan(images[0] as ByteArray).substringAfter("uuid="), openId)
        runUntil { codes.isNotEmpty() }
        return codes[0] as String
    }

    @Test
    fun weChatQrLoginSignsInTheUserWhoConfirmsWeChatsCode() {
        // Logged out: the one-key login fails (no one-key auth key at the stand-in) and the Flutter login page takes over.
        val login = loginPage()
        val code = weChatQrCode("wx-open-qr-1")
        // The page signs in with the code and hands the token to the app.
        val signIn = post("/login/wx", "code=$code")
        assertEquals("wx-open-qr-1", signIn.getJSONObject("user").getString("wxOpenId"))
        BasicMessageChannel(messenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveToken",
            BaseValueApiPigeon.BaseValueApi.getCodec()).send(arrayListOf(signIn.getString("token")))
        assertEquals(signIn.getString("token"), BaseValue.getToken())
        // The app stores the user whose token it got, and the login page opens home.
        runUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(signIn.getJSONObject("user").getString("userId"), UserManager.currentUser()!!.userId)
    }

    @Test
    fun aSignInWhoseUserCanNotBeFetchedLeavesTheLoginPageOpen() {
        val login = loginPage()
        val token = UserEndpoints.signIn(server, "13800000043").getString("token")
        // The connection drops before the app asks for the user.
        server.stop()
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            BasicMessageChannel(messenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveToken",
                BaseValueApiPigeon.BaseValueApi.getCodec()).send(arrayListOf(token))
            repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertNull(UserManager.currentUser())
    }

    @Test
    fun oneKeyLoginKeyThatSecurityLibRefusesFallsBackToTheFlutterPage() {
        // The server hands out the carrier's key, encrypted for the app's native library.
        val asked = AtomicInteger()
        server.on("GET", "/base/sms/oauth/key") { asked.incrementAndGet(); JSONObject().put("key", "c2VjcmV0LWtleQ==") }
        // Its stand-in refuses to decrypt it; one-key login, started once, gives up as on any failure.
        loginPage()
        assertEquals(1, asked.get())
    }

    @Test
    fun guideStoresTheChosenInstrumentAndOpensHomeOnTheChosenTab() {
        val signIn = AppRun.signIn(server, "13800000042")
        val app = RuntimeEnvironment.getApplication()
        GuiderHostActivity.launch(app, null)
        val guide = Robolectric.buildActivity(GuiderHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(guide.supportFragmentManager.fragments.any { it is FlutterBoostFragment })

        // The guide page tells the app the chosen instrument, then goes on to the scores tab.
        val guideApi = "dev.flutter.pigeon.flutter_knowrhythm.InstrumentPicker"
        BasicMessageChannel(messenger, "$guideApi.onInstrumentSelected", StandardMessageCodec.INSTANCE).send(arrayListOf("吉他"))
        BasicMessageChannel(messenger, "$guideApi.onNavigate", StandardMessageCodec.INSTANCE).send(arrayListOf(1))
        ShadowLooper.idleMainLooper()

        assertEquals("吉他", UserManager.currentUser()!!.instrument)
        runUntil { UserEndpoints.users(server)[signIn.getString("token")]!!.optString("instrument") == "吉他" }
        val home = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(1, home.getIntExtra("extra_tab", -1))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun accountBindPageBindsWeChatToTheSignedInUser() {
        val signIn = UserEndpoints.signIn(server, "13800000041")
        val token = signIn.getString("token")
        BaseValue.saveToken(token)
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "bind"))
        // Account settings → change binding opens the bind page, the Flutter page that binds accounts.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<View>(R.id.changeBindMobileGroup).performClick()
        val bind = Robolectric.buildActivity(AccountBindActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        runUntil { bind.supportFragmentManager.fragments.any { it is BindFragment } }

        // The page binds the WeChat account whose code WeChat hands it.
        post("/login/bind/wx", "code=${weChatQrCode("wx-open-bind-1")}", token)
        val user = UserEndpoints.users(server)[token]!!
        assertEquals("wx-open-bind-1", user.getString("wxOpenId"))
        assertTrue(user.getBoolean("wxBind"))
    }

    @Test
    fun storeReviewReplySignedWithAnotherKeyThanTheServersIsRefused() {
        // The server puts this channel in store review, but signs its reply with a key that is not the app's server key.
        CommonEndpoints.advancedChannels(server).add(AppConfig.getChannel())
        LoginMoreEndpoints.signWithOwnKey(server, "GET", "/app/version/advanced")
        loginPage()
        var advanced: Any? = null
        BasicMessageChannel(messenger, "dev.flutter.pigeon.flutter_sdk_base.StoreApi.checkAndroid", StoreMessages.StoreApi.getCodec())
            .send(null) { advanced = (it as List<*>)[0] }
        runUntil { advanced != null }
        // The signature does not verify with the app's key: the reply is refused and review mode stays off.
        assertEquals(false, advanced)
        assertFalse(StoreReviewChecker.advancedEnabled)
    }
}
