/*
 * Robolectric tests that play the Flutter side's host-API calls by sending pigeon-encoded messages
 * on BasicMessageChannels of the FlutterBoost engine's binary messenger. They check both the
 * decoded replies and the Android effects: toasts, started activities, cookies, dialogs and
 * recorded files. Each test first calls flutterPage, which boots the launcher activity, follows it
 * to LoginActivity and waits until a FlutterFragment is attached, so the handlers have an activity
 * to act on. call sends one message and then spins waitFor, which alternates a short sleep with
 * main-looper time, until the reply callback has stored a value. A local server is started for
 * each test instance; after each test it is stopped and the user is logged out.
 */
package com.dorrerix.konwrhythm.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.webkit.CookieManager
import android.widget.TextView
import app.bridge2.RecordPigeonUtils
import app.messages.BaseValueApiPigeon
import app.messages.DeviceInfoMessages
import app.messages.DeviceMessages
import app.messages.StatusPigeon
import app.messages.StoreMessages
import app.messages.ToastPigeon
import bg.FlutterFragment
import bridge.WebApi
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.mine.RecordActivity
import com.dorrerix.konwrhythm.pdf.RecordDialog
import com.dorrerix.konwrhythm.testing.AppRun
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import soundrecording.SoundRecorder
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The Flutter side's calls, played on the channels that the app's own engine registered
 * (GeneratedPluginRegistrant), each with its pigeon codec; the reply is read back as Dart would.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterChannelsTest {

    /**
     * JUnit builds a new instance for every test method, so each test starts its own server
     * through this initializer, and stop() shuts it down.
     */
    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        // Logging out keeps the next test's flutterPage on the logged-out start, which is the path
        // that reaches the Flutter login page.
        UserUtil.logout()
    }

    /** Sends [args] on [channel] and returns the decoded reply, waiting for it if it comes later. */
    private fun call(channel: String, codec: MessageCodec<Any>, args: Any?): Any? {
        // The reply is wrapped in a one-element list so that a null reply still counts as arrived.
        // waitFor treats null as "not yet", but listOf(null) is non-null. The caller then unwraps
        // element 0.
        var reply: List<Any?>? = null
        // The message goes out on the engine's binary messenger under the given channel name and
        // codec; the callback runs whenever the reply is delivered, possibly during a later looper
        // idle.
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger, channel, codec)
            .send(args) { reply = listOf(it) }
        // waitFor returns the wrapped list, and [0] gives back the decoded reply itself, which may
        // be null.
        return waitFor { reply }[0]
    }

    /** The logged-out start shows the Flutter login page, which attaches the engine to its activity. */
    private fun flutterPage(): Activity {
        // The launcher activity is found through the package manager's launch intent and loaded by
        // its class name. The test therefore boots whatever activity the manifest declares as the
        // entry point.
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // The launcher activity may start the next screen only after looper time has passed, so
        // the started intent is polled. Reading nextStartedActivity also consumes it.
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        // The intent that was actually started is passed to buildActivity, so LoginActivity
        // receives the same extras it would get on a device.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // Only the presence of a FlutterFragment matters here; the found fragment itself is
        // discarded.
        waitFor { login.supportFragmentManager.fragments.firstOrNull { it is FlutterFragment } }
        return login
    }

    /**
     * The helper polls up to 300 rounds, each with 20 ms of real sleep and 100 ms of main-looper
     * time. That is about 6 s of wall time and 30 s of looper time before it gives up with an
     * AssertionError. It returns the first non-null value of get.
     */
    private fun <T> waitFor(get: () -> T?): T {
        repeat(300) {
            get()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("nothing came")
    }

    /**
     * This is the shared prefix of the channel names for the DeviceInfo, BaseValue, Device, status
     * and Store APIs used below.
     */
    private val base = "dev.flutter.pigeon.flutter_sdk_base"

    @Test
    fun toastShowsOnThePageAndABadArgumentComesBackAsAnError() {
        flutterPage()
        // Pigeon passes method arguments as a list, so the single toast text is wrapped in
        // arrayListOf.
        val ok = call("dev.flutter.pigeon.ToastApi.toast", ToastPigeon.ToastApi.getCodec(), arrayListOf("保存成功"))
        // On this channel the reply decodes to a map with a "result" key, which is null for a
        // method that returns nothing.
        assertEquals(mapOf("result" to null), ok)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        // The second argument is the Int 3. The handler's failing cast comes back as a map under
        // "error" whose "code" is the exception's simple class name, not as a thrown exception.
        val bad = call("dev.flutter.pigeon.ToastApi.toastWithDuration", ToastPigeon.ToastApi.getCodec(),
            arrayListOf("x", 3)) as Map<*, *>
        assertEquals("ClassCastException", (bad["error"] as Map<*, *>)["code"])
    }

    @Test
    fun deviceInfoAndStatusAnswerWithTheirTypes() {
        flutterPage()
        val codec = DeviceInfoMessages.DeviceInfoApi.getCodec()
        // The reply is a list whose first element is the DeviceInfo object decoded by the API's
        // own codec.
        val info = (call("$base.DeviceInfoApi.getDeviceInfo", codec, null) as List<*>)[0] as DeviceInfoMessages.DeviceInfo
        assertEquals(Build.MODEL, info.model)
        // systemVersion joins the device name and SDK level with an underscore; for example,
        // device "d" at SDK 33 gives "d_33".
        assertEquals("${Build.DEVICE}_${Build.VERSION.SDK_INT}", info.systemVersion)
        // The SDK level is expected as a Long, so the Int from Build is widened before comparing;
        // equals would fail between an Int and a Long.
        assertEquals(listOf(Build.VERSION.SDK_INT.toLong()), call("$base.DeviceInfoApi.getSdkVersion", codec, null))
        assertEquals(listOf("1.0.0"), call("$base.BaseValueApi.getVersion", BaseValueApiPigeon.BaseValueApi.getCodec(), null))
        // The custom type crosses the codec both ways.
        val back = codec.decodeMessage(codec.encodeMessage(arrayListOf(info))) as List<*>
        assertEquals(info.brand, (back[0] as DeviceInfoMessages.DeviceInfo).brand)
        assertEquals(info.deviceType, (back[0] as DeviceInfoMessages.DeviceInfo).deviceType)
        // DeviceApi has its own DeviceInfo type, separate from DeviceInfoMessages; its deviceName
        // is compared with Build.BRAND.
        val client = (call("$base.DeviceApi.getDeviceInfo", DeviceMessages.DeviceApi.getCodec(), null) as List<*>)[0]
        assertEquals(Build.BRAND, (client as DeviceMessages.DeviceInfo).deviceName)
        // Under Robolectric the root check answers false.
        assertEquals(listOf(false), call("$base.DeviceApi.isDeviceRoot", DeviceMessages.DeviceApi.getCodec(), null))

        // The status and store checks wait for the store version; the stand-in cannot sign it, so
        // the advanced features stay off.
        assertEquals(listOf(true), call("$base.Api.getPermissionStatus", StatusPigeon.Api.getCodec(), null))
        // Both store checks use the same StoreApi codec and both are expected to answer false
        // here.
        val store = StoreMessages.StoreApi.getCodec()
        assertEquals(listOf(false), call("$base.StoreApi.checkAndroid", store, null))
        assertEquals(listOf(false), call("$base.StoreApi.isHuaweiCheck", store, null))
    }

    @Test
    fun webPageHandsAppLinksToTheSystemAndKeepsWebLinks() {
        val page = flutterPage()
        val codec = WebApi.HostApi.getCodec()
        // An https URL is left to the web view, so handleUrl answers false.
        assertEquals(listOf(false), call("dev.flutter.pigeon.flutter_sdk_webview.HostApi.handleUrl", codec, arrayListOf("https://a.example/x")))
        // An intent: URI is taken by the host, which answers true and starts an activity from it.
        assertEquals(listOf(true), call("dev.flutter.pigeon.flutter_sdk_webview.HostApi.handleUrl", codec,
            arrayListOf("intent://pay#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end")))
        val started = shadowOf(page).nextStartedActivity
        // The started intent carries the scheme named inside the intent: URI, and it is marked as
        // browsable.
        assertEquals("alipays", started.scheme)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))

        // setCookies takes a URL and a list of cookie strings; its reply is not checked, because
        // only the cookie store's state matters.
        call("dev.flutter.pigeon.flutter_sdk_webview.HostApi.setCookies", codec, arrayListOf("https://a.example", listOf("token=t1")))
        assertNotNull(CookieManager.getInstance().getCookie("https://a.example"))
        // getCookie returns the cookie header for the URL, which may hold other cookies too, so
        // the check uses contains rather than equals.
        assertTrue(CookieManager.getInstance().getCookie("https://a.example").contains("token=t1"))
    }

    @Test
    fun recordSessionRecordsWithItsTimerAndStopsIntoTheDialog() {
        val page = flutterPage()
        // RECORD_AUDIO is granted before startRecord so that the recording starts without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val codec = RecordPigeonUtils.RecordHostApi.getCodec()
        // The Dart side of RecordFlutterApi: what the page hears.
        val heard = mutableListOf<Any?>()
        // Message handlers on the RecordFlutterApi channel names act as the Dart receiver. Each
        // one records the first argument and replies null, so the platform side's send completes.
        for (name in listOf("updateRecordState", "updateRecordTime")) {
            BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
                "dev.flutter.pigeon.flutter_knowrhythm.RecordFlutterApi.$name", codec).setMessageHandler { message, reply ->
                heard += (message as List<*>)[0]; reply.reply(null)
            }
        }
        // The score's name becomes the prefix of the recording's file name, as the check on
        // SoundRecorder.filePath shows below.
        val score = RecordPigeonUtils.RecordInfo().apply { setScoreId("s1"); setName("小星星") }
        // A successful call with no return value replies listOf(null).
        assertEquals(listOf(null), call("dev.flutter.pigeon.flutter_knowrhythm.RecordApi.startRecord", codec, arrayListOf(score)))
        assertEquals(listOf(true), call("dev.flutter.pigeon.flutter_knowrhythm.RecordApi.isRecording", codec, null))
        // The loop waits until the timer has reported "00:02"; by then the page has heard the
        // state and three ticks.
        waitFor { heard.takeIf { "00:02" in it } }
        // The order is the recording state true first, followed by one time string per second
        // starting at "00:00".
        assertEquals(listOf(true, "00:00", "00:01", "00:02"), heard.take(4))
        // SoundRecorder.filePath holds the path of the current take while it is being recorded.
        val take = File(SoundRecorder.filePath)
        assertTrue(take.name.startsWith("小星星-"))
        take.writeBytes(ByteArray(64)) // what the microphone wrote

        // stopRecord ends the recording and shows a RecordDialog; its reply is not checked.
        call("dev.flutter.pigeon.flutter_knowrhythm.RecordApi.stopRecord", codec, null)
        assertEquals(listOf(false), call("dev.flutter.pigeon.flutter_knowrhythm.RecordApi.isRecording", codec, null))
        val dialog = ShadowDialog.getLatestDialog() as RecordDialog
        assertTrue(dialog.isShowing)
        // Tapping delete in the dialog removes the take from disk, and the page is sent an empty
        // string as its last message.
        dialog.findViewById<TextView>(R.id.deleteBtn)!!.performClick()
        assertTrue(!take.exists())
        assertEquals("", heard.last())

        // jumpToRecordListPage starts RecordActivity from the activity that hosts the Flutter
        // page.
        call("dev.flutter.pigeon.flutter_knowrhythm.RecordApi.jumpToRecordListPage", codec, null)
        assertEquals(RecordActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
