/*
 * Drives the app's own FlutterBoost engine from the host side, as Dart would. Each test opens the
 * logged-out Flutter login page, sends pigeon messages on the engine's binary messenger, and waits
 * for the reply while pumping the main looper. The tests cover the CommonApi host (privacy
 * consent, browser links, file sharing through a FileProvider) and the uploader host API. They run
 * against a test server that is started per instance and stopped after each test, with the user
 * logged out.
 */
package com.dorrerix.konwrhythm.flutter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.config.AppConfig
import app.messages.CommonApiMessages
import bg.FlutterFragment
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.UmengCalls
import com.dorrerix.konwrhythm.testing.UploadRun
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.UploadEndpoints
import standin.UserEndpoints
import uploader.UploaderApi
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * More of the Flutter side's calls on the channels that the app's own engine registered: the
 * navigation host (CommonApi) and the uploader plug-in.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterChannels2Test {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test gets its own server; stop() closes it and
     * logs out so one test's saved token does not reach the next.
     */
    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /**
     * The reply is boxed in a one-element list so that a null reply still counts as arrived,
     * because waitFor treats null as not yet.
     */
    private fun call(channel: String, codec: MessageCodec<Any>, args: Any?): Any? {
        var reply: List<Any?>? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger, channel, codec)
            .send(args) { reply = listOf(it) }
        return waitFor { reply }[0]
    }

    /** The logged-out start shows the Flutter login page, which attaches the engine to its activity. */
    private fun flutterPage(): Activity {
        // The launcher activity is looked up by its class name from the package manager and run
        // through its lifecycle. Logged out, it starts the next activity, and that intent is
        // handed to LoginActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // Returns only once a FlutterFragment is attached, so callers talk to an engine that is
        // already tied to the page's activity.
        waitFor { login.supportFragmentManager.fragments.firstOrNull { it is FlutterFragment } }
        return login
    }

    /**
     * Polls up to 300 times, sleeping 20 ms and running 100 ms of main-looper time between tries
     * so that posted replies get delivered. It throws after at least 6 s of sleeping.
     */
    private fun <T> waitFor(get: () -> T?): T {
        repeat(300) {
            get()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun navigatorKeepsTheConsentAndOpensLinks() {
        val page = flutterPage()
        val codec = CommonApiMessages.CommonApi.getCodec() as MessageCodec<Any>
        val common = "dev.flutter.pigeon.flutter_sdk_base.CommonApi"
        UmengCalls.inits.clear()
        // A void pigeon reply arrives as a one-element list, so success reads as listOf(null).
        assertEquals(listOf(null), call("$common.agreePrivacy", codec, null))
        // The consent starts analytics with the settings' key (empty here) and channel.
        assertEquals(listOf("" to AppConfig.getChannel()), UmengCalls.inits)
        // Once consent is given, showPrivacy answers false.
        assertEquals(listOf(false), call("$common.showPrivacy", codec, null))

        call("$common.jumpToBrowser", codec, arrayListOf("https://a.example/help?x=1"))
        // The link leaves as an ACTION_VIEW intent started from the page's activity, with the URL
        // and its query unchanged.
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://a.example/help?x=1", opened.dataString)
        // The next launch: the stored consent starts analytics again.
        app.onCreate()
        assertEquals(2, UmengCalls.inits.size)
    }

    @Test
    fun fileSharingHandsAFileOfTheAppsFilesFolderToTheChooser() {
        val page = flutterPage()
        val file = File(app.filesDir, "exports/etude.mid").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(77, 84, 104, 100)) }
        assertEquals(listOf(null), call("dev.flutter.pigeon.flutter_sdk_base.CommonApi.openSystemFileSharing",
            CommonApiMessages.CommonApi.getCodec() as MessageCodec<Any>, arrayListOf(file.path)))
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent, and that intent's EXTRA_STREAM holds the
        // content URI.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI uses the packageName.fileprovider authority and a files/ segment, after which
        // the path mirrors the file's place under filesDir.
        assertEquals("content://${app.packageName}.fileprovider/files/exports/etude.mid", uri.toString())
        // Reading through the content resolver must give back the same bytes, so the provider
        // serves the file itself.
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun uploaderPutsTheImageOnTheServerAndAnswersItsUrl() {
        flutterPage()
        // Signs in on the test server and saves the token so the upload gets signed; the video
        // test below skips this and is refused.
        BaseValue.saveToken(UserEndpoints.signIn(server, "13800000011").getString("token"))
        UploadRun.start(app)
        val image = File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }

        val reply = call("dev.flutter.pigeon.UploaderHostApi.upLoadImageAndroidByUUid", UploaderApi.UploaderHostApi.getCodec(),
            arrayListOf(image.path, "img-1", "", "avatar", 0L)) as Map<*, *>
        // The reply is a map whose result entry holds an UploadResult that echoes the uuid sent.
        val result = reply["result"] as UploaderApi.UploadResult
        assertEquals("img-1", result.uuid)
        // The part of the URL after /oss/ is the key under which the test server stored the
        // object, with its bytes and MIME type.
        val stored = UploadEndpoints.OBJECTS[result.url.substringAfter("/oss/")]!!
        assertArrayEquals(image.readBytes(), stored["bytes"] as ByteArray)
        assertEquals("image/png", stored["mimeType"])
    }

    @Test
    fun aVideoUploadTheServerRefusesAnswersThePageWithItsError() {
        flutterPage()
        UploadRun.start(app)
        val video = File(app.cacheDir, "take.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }

        // Signed out, the server refuses to sign the upload; the page gets the failure as its reply.
        val reply = call("dev.flutter.pigeon.UploaderHostApi.uploadVideo", UploaderApi.UploaderHostApi.getCodec(),
            arrayListOf(video.path, "vid-1", "", "video", 0L)) as Map<*, *>
        // The refusal comes back in the reply's error entry rather than being thrown, and no
        // object ending in take.mp4 is stored.
        assertTrue(reply.toString(), "Sign failed!" in reply["error"].toString())
        assertTrue(UploadEndpoints.OBJECTS.keys.none { it.endsWith("take.mp4") })
    }
}
