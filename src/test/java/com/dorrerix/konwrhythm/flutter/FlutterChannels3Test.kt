/*
 * Sends Dart-side messages on the app's own FlutterBoost engine and listens on its host-to-Dart
 * channels, using the standard codec throughout. It checks the practice player, app status, the
 * tuner, the audio host, signature verification, image sharing, crash reporting, and the handoff
 * of push links and shared files. Each test first opens the logged-out Flutter login page,
 * optionally with a link as the intent's data. The call helper waits for a reply while pumping the
 * main looper, and hear records what the host sends back. A test server runs per instance, and the
 * user is logged out after each test.
 */
package com.dorrerix.konwrhythm.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import bg.FlutterFragment
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * The Flutter side's calls to the practice plug-in (result audio, app status) and the tuner,
 * on the channels that the app's own engine registered.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterChannels3Test {

    private val app = RuntimeEnvironment.getApplication()
    private val server = AppRun.startServer()
    /**
     * One codec serves every channel here, so replies come back as plain lists and maps.
     */
    private val codec = StandardMessageCodec.INSTANCE as MessageCodec<Any>

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /**
     * The reply is boxed so that a null reply still ends the wait.
     */
    private fun call(channel: String, args: Any?): Any? {
        var reply: List<Any?>? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger, channel, codec)
            .send(args) { reply = listOf(it) }
        return waitFor { reply }[0]
    }

    /** The Dart side of a host-to-Dart API: what the page hears on [channel]. */
    private fun hear(channel: String, heard: MutableList<Any?>) {
        // Acts as the Dart listener. It records the first element of a list message, or the
        // channel name when the message is not a list or its first element is null. It replies
        // null so the host's send completes.
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger, channel, codec)
            .setMessageHandler { message, reply -> heard += (message as? List<*>)?.get(0) ?: channel; reply.reply(null) }
    }

    /**
     * The logged-out start shows the Flutter login page, which attaches the engine to its activity;
     * [link], when given, is what the page is opened to view.
     */
    private fun flutterPage(link: Uri? = null): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        // With a link, the intent the splash started is turned into an ACTION_VIEW on that link
        // before LoginActivity is built from it.
        link?.let { next.setAction(Intent.ACTION_VIEW).data = it }
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        waitFor { login.supportFragmentManager.fragments.firstOrNull { it is FlutterFragment } }
        return login
    }

    private fun <T> waitFor(get: () -> T?): T {
        // Up to 1000 tries of a 20 ms sleep plus 100 ms of main-looper time, so it throws only
        // after at least 20 s of sleeping.
        repeat(1000) {
            get()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun resultAudioPlaysItsSpanAndReportsProgressAndMeasure() {
        flutterPage()
        // Every media file now reports a 3000 ms duration with no preparation delay; the shadow
        // player takes these from the provider, not from the file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The file's contents are never decoded by the shadow player, so 64 zero bytes are enough.
        val take = File(app.filesDir, "take.wav").apply { writeBytes(ByteArray(64)) }
        val progress = Collections.synchronizedList(mutableListOf<Any?>())
        val measures = mutableListOf<Any?>()
        hear("dev.flutter.pigeon.flutter_sdk_practice.FilePlayFlutterApi.onProgress", progress)
        hear("dev.flutter.pigeon.flutter_sdk_practice.FilePlayFlutterApi.onMeasureChanged", measures)

        val api = "dev.flutter.pigeon.flutter_sdk_practice.FilePlayApi"
        // Arguments are the path, 500L, 1000L and 7L; the checks below expect progress to begin
        // inside 500..999, reach 1000, and a single measure event of 7.
        assertEquals(listOf(null), call("$api.playResultAudio", arrayListOf(take.path, 500L, 1000L, 7L)))
        waitFor { progress.takeIf { p -> p.any { (it as Number).toLong() >= 1000 } } }
        assertEquals(listOf(7L), measures.map { (it as Number).toLong() })
        // The first tick falls after 500 and before 1000, so playback started at the span's start,
        // not at 0.
        assertTrue((progress.first() as Number).toLong() in 500..999)
        // The span's end stopped the player: no more progress.
        val heard = progress.size
        // Another 500 ms of looper time with no new progress shows the player stopped at the
        // span's end.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(heard, progress.size)
        // Stopping after the span has already ended still answers void.
        assertEquals(listOf(null), call("$api.stopResultAudio", null))
    }

    @Test
    fun appStatusTellsThePageWhenTheAppLeavesAndComesBack() {
        flutterPage()
        val heard = mutableListOf<Any?>()
        val status = "dev.flutter.pigeon.flutter_sdk_practice.AppStatusFlutterApi"
        hear("$status.onBackground", heard)
        hear("$status.onForeground", heard)
        // The process lifecycle outlives a test's Application under Robolectric: the test moves it.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        heard.clear()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Channel names are recorded because these messages carry no list argument, which hear
        // then reports by channel.
        assertEquals(listOf("$status.onBackground", "$status.onForeground"), heard)
    }

    @Test
    fun musicScoreAndPianoKeyboardPluginsAnswerThePlatformVersionAndNothingElse() {
        flutterPage()
        // Both channels answer getPlatformVersion with the Android release, and any other method,
        // such as play, gets a null reply, which call returns as null.
        for (channel in listOf("flutter_sdk_music_score", "meldelin")) {
            assertEquals(listOf("Android ${Build.VERSION.RELEASE}"), call(channel, arrayListOf("getPlatformVersion", null)))
            assertEquals(null, call(channel, arrayListOf("play", null)))
        }
    }

    @Test
    fun tunerStreamsTheMicrophoneAndRecordsItIntoAWavFile() {
        flutterPage()
        assertEquals(listOf("Android ${Build.VERSION.RELEASE}"), codec.decodeMessage(
            StandardMessageCodec.INSTANCE.encodeMessage(call("flutter_tuner_sdk", arrayListOf("getPlatformVersion", null)))))
        // Grants RECORD_AUDIO before setup so that the permission callback reports true.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone: a steady tone of one sample value, 10 ms a read.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                audioData.fill(5, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        val permission = mutableListOf<Any?>()
        val data = Collections.synchronizedList(mutableListOf<Any?>())
        hear("dev.flutter.pigeon.TunerFlutterApi.requestPermissionCallback", permission)
        hear("dev.flutter.pigeon.TunerFlutterApi.onReceiveData", data)
        val tuner = "dev.flutter.pigeon.TunerApi"
        // setup replies with a map whose result is null, and before that reply the host has
        // already sent the permission result through requestPermissionCallback.
        assertEquals(mapOf("result" to null), call("$tuner.setup", null))
        assertEquals(listOf(true), permission)
        assertEquals(mapOf("result" to 44100.0), call("$tuner.getSystemSamprate", null))

        val take = File(app.filesDir, "tuner/take.wav")
        // Recording goes to tuner/take.wav with 4096 as the second argument, and the first
        // streamed chunk must be at least that large.
        call("$tuner.startMicWithRecord", arrayListOf(take.path, 4096))
        val chunk = waitFor { data.firstOrNull() } as ByteArray
        assertTrue(chunk.size >= 4096)
        assertTrue(chunk.all { it == 5.toByte() })
        call("$tuner.stopMicAndRecord", null)

        // The file is read only after stop, once its header holds the final data length.
        val wav = take.readBytes()
        assertEquals("RIFF", String(wav, 0, 4))
        // In the canonical 44-byte WAV header, the data size is a little-endian int at offset 40,
        // and it must equal the byte count after the header.
        val dataLength = java.nio.ByteBuffer.wrap(wav, 40, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int
        assertEquals(wav.size - 44, dataLength)
        assertTrue(dataLength >= 4096 && wav.drop(44).all { it == 5.toByte() })
        call("$tuner.destroy", null)
    }

    @Test
    fun audioPlayerAnswersWhenAFileEndsAndTellsAUrlsDuration() {
        flutterPage()
        // Every media file now reports 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val ding = File(app.filesDir, "ding.mp3").apply { writeBytes(ByteArray(64)) }
        val audio = "dev.flutter.pigeon.flutter_sdk_base.AudioHost"
        // The reply comes when playback has ended.
        assertEquals(listOf(null), call("$audio.playFile", arrayListOf(ding.path)))
        // playUrl answers with the duration from the provider, 300.
        assertEquals(listOf(300L), call("$audio.playUrl", arrayListOf("https://a.example/ding.mp3")))
        assertEquals(listOf(null), call("$audio.stop", null))
    }

    @Test
    fun securityRefusesASignatureItCannotVerifyAndABadArgument() {
        flutterPage()
        val security = "dev.flutter.pigeon.flutter_sdk_base.SecurityPigeon"
        // A signature that cannot be verified gives false, not an error.
        assertEquals(listOf(false), call("$security.verifySignature", arrayListOf("{\"vip\":true}", "AAAA")))
        // A number where a string is expected makes the reply an error list whose second entry is
        // ClassCastException.
        val bad = call("$security.verifySignature", arrayListOf("{}", 3)) as List<*>
        assertEquals("ClassCastException", bad[1])
    }

    @Test
    fun shareImageSavesThePagesPictureAndHandsItToQQ() {
        val page = flutterPage()
        // An 8 by 8 ARGB bitmap encoded as PNG, so the saved file's decoded width can be checked.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        assertEquals(listOf(null), call("dev.flutter.pigeon.ShareHostApi.shareImage", arrayListOf(png)))
        // single() requires exactly one file with the filtered name prefix in the page's cache
        // dir.
        val shared = page.cacheDir.listFiles { f -> f.name.startsWith("qqShareImage") }!!.single()
        assertEquals(8, android.graphics.BitmapFactory.decodeFile(shared.path).width)
    }

    @Test
    fun aDartErrorIsKeptByTheCrashReporterWithTheDartStack() {
        flutterPage()
        val frames = listOf(mapOf("file" to "page.dart", "line" to "12", "class" to "Page", "method" to "build"),
            mapOf("file" to "page.dart", "line" to "x", "class" to "Page", "method" to "bad"))
        // nanoTime makes the reason unique, so a report left in the same database by an earlier
        // run is not matched.
        val reason = "boom ${System.nanoTime()}"
        assertEquals(listOf(null), call("dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.reportFlutterError",
            arrayListOf("StateError", frames, reason, "info")))
        // Bugly keeps the report in its database until it can upload it. It binds itself to the
        // first Application of this class loader, so its database may sit in an earlier test's folder.
        val report = waitFor {
            // Searches every robolectric- temp folder for the crash database. Each t_cr row's _dt
            // blob is read as ISO-8859-1, which maps bytes one to one onto chars before the text
            // search.
            File(System.getProperty("java.io.tmpdir")).listFiles { f -> f.name.startsWith("robolectric-") }!!
                .map { File(it, "${app.packageName}-dataDir/databases/bugly_db_") }.filter { it.exists() }
                .firstNotNullOfOrNull { path ->
                    android.database.sqlite.SQLiteDatabase.openDatabase(path.path, null, 0).use { db ->
                        db.rawQuery("select _dt from t_cr", null).use { c ->
                            generateSequence { if (c.moveToNext()) String(c.getBlob(0), Charsets.ISO_8859_1) else null }
                                .firstOrNull { it.contains(reason) }
                        }
                    }
                }
        }
        // The report joins the error type, the reason and the extra info in this fixed wording.
        assertTrue(report.contains("StateError. Error thrown $reason. information: info"))
        assertTrue(report.contains("Page.build(page.dart:12)"))
        assertTrue(!report.contains("Page.bad"))
    }

    @Test
    fun aPageOpenedWithAPushLinkGetsItWhenReady() {
        // The link is not sent when the page opens; it arrives only after readyToHandler, so the
        // listener can be set up first.
        flutterPage(Uri.parse("konwrhythm://page/practice?id=3"))
        val heard = mutableListOf<Any?>()
        hear("dev.flutter.pigeon.flutter_sdk_base.PushLinkerApi.onReceivedUri", heard)
        assertEquals(listOf(null), call("dev.flutter.pigeon.flutter_sdk_base.PushLinkerHostApi.readyToHandler", null))
        assertEquals(listOf<Any?>("konwrhythm://page/practice?id=3"), heard)
    }

    @Test
    fun aPageOpenedWithAFileGetsItsPathAndNoPushLinkWhenReady() {
        val pdf = File(app.filesDir, "shared.pdf").apply { writeBytes(ByteArray(16)) }
        // Opened with a file URI, the page gets both ready calls, yet only the file path is heard,
        // so the file is not delivered as a push link as well.
        flutterPage(Uri.fromFile(pdf))
        val heard = mutableListOf<Any?>()
        hear("dev.flutter.pigeon.flutter_sdk_base.FileLinkerApi.onReceivedSharedFile", heard)
        hear("dev.flutter.pigeon.flutter_sdk_base.PushLinkerApi.onReceivedUri", heard)
        assertEquals(listOf(null), call("dev.flutter.pigeon.flutter_sdk_base.FileLinkerHostApi.readyToHandler", null))
        assertEquals(listOf(null), call("dev.flutter.pigeon.flutter_sdk_base.PushLinkerHostApi.readyToHandler", null))
        assertEquals(listOf<Any?>(pdf.path), heard)
    }
}
