package com.dorrerix.konwrhythm.background

import android.content.Intent
import android.app.Activity
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import jj.UserManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.UserEndpoints
import timber.log.Timber
import app.config.AppConfig
import app.market.StoreReviewChecker
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.testing.AppRun
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.logupload.MappedLogger
import app.messages.LogReporterApiSetup
import app.util.ProcessUtils
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import standin.BackgroundEndpoints
import standin.CommonEndpoints
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.Inflater
import java.util.concurrent.TimeUnit

/** The background pieces that the Application sets up: session reports, log upload, store review, WeChat refresh, the offline splash ad. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    private fun <T> waitFor(get: () -> T?): T {
        repeat(300) {
            get()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun comingToTheForegroundOpensASessionAndLeavingClosesIt() {
        // The process lifecycle (ProcessLifecycleOwner) outlives a test's Application under
        // Robolectric, so the test moves it as the first activity starting and the last stopping do.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        BackgroundEndpoints.sessions(server).clear()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val session = waitFor { BackgroundEndpoints.sessions(server).firstOrNull() }
        waitFor { AppConfig.getValueWithMigration("app_session_id", "").takeIf { it == session.getString("sessionId") } }

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val end = waitFor { session.optLong("endTime").takeIf { it > 0 } }
        assertTrue(end >= session.getLong("startTime"))
    }

    @Test
    fun logLinesRotateIntoACompressedDatedFileBeforeTheUpload() {
        val app = RuntimeEnvironment.getApplication()
        // MappedLogger runs in the app's main process only (it reads /proc/<pid>/cmdline): a
        // process named as the app's package stands for it (Robolectric's own pid is 0).
        val main = ProcessBuilder("bash", "-c", "exec -a ${app.packageName} cat").start()
        try {
            ShadowProcess.setPid(main.pid().toInt())
            waitFor { ProcessUtils.currentProcessName.takeIf { it == app.packageName } }
            MappedLogger.init(app)
            val messenger = FlutterBoost.instance().engine.dartExecutor.binaryMessenger
            val codec = LogReporterApiSetup.LogReporterApi.getCodec()
            val base = "dev.flutter.pigeon.flutter_sdk_base.LogReporterApi"
            val cache = File(app.filesDir, "acmelog/cache.txt")
            // Lines sent before the logger's thread has its handler are dropped: send until one lands.
            waitFor {
                BasicMessageChannel(messenger, "$base.info", codec).send(arrayListOf("practice saved s1"))
                Thread.sleep(20)
                cache.readText().takeIf { it.contains(" practice saved s1\n") }
            }
            BasicMessageChannel(messenger, "$base.uploadLog", codec).send(arrayListOf("100001", 1L))

            // The upload stops at the log's encryption (the native library refuses) and logs that
            // into the fresh cache: by then the old lines are compressed into the dated file, which stays.
            waitFor { cache.readText().takeIf { it.contains(" upload error:") } }
            assertFalse(cache.readText().contains("practice saved s1"))
            val logFile = File(app.filesDir, "acmelog/" + SimpleDateFormat("yyyyMMdd").format(Date()) + ".log")
            val bytes = logFile.readBytes()
            assertEquals("header", String(bytes, 0, 6))
            val inflater = Inflater().apply { setInput(bytes, 6, bytes.size - 6) }
            val text = ByteArray(8192).let { String(it, 0, inflater.inflate(it)) }
            assertTrue(text, text.contains(" practice saved s1\n"))
        } finally {
            main.destroy()
        }
    }

    @Test
    fun storeReviewFlagsStayOffWhenTheReplyIsNotSigned() {
        CommonEndpoints.advancedChannels(server).add(AppConfig.getChannel())
        runBlocking { StoreReviewChecker.fetchVersion() }
        assertFalse(StoreReviewChecker.advancedEnabled)
        assertFalse(StoreReviewChecker.isChannel(AppConfig.getChannel()))
    }

    @Test
    fun weChatRefreshBroadcastRegistersTheAppWithWeChatAgain() {
        ShadowLog.clear()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        ShadowLooper.idleMainLooper()
        // The receiver that WXManager.regToWx registered asks the WeChat SDK to register the app
        // again; WeChat is not installed here, so the SDK turns it down at WeChat's signature check.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
            .any { it.msg == "register app failed for wechat app signature check failed" })
    }

    @Test
    fun loggedInTheSplashTriesItsAdThenOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        val signIn = UserEndpoints.signIn(server, "13800000031")
        BaseValue.saveToken(signIn.getString("token"))
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "online"))

        // The app logs through Timber, which has no tree in a release build: the test plants one to read the log.
        val lines = java.util.concurrent.CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { lines.add(message) }
        }
        Timber.plant(tree)
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
            // Online, the splash's ad manager asks the ad host for a splash ad; none comes, so after
            // its shortest wait it opens home and closes the splash.
            val next = waitFor { shadowOf(splash).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(splash.isFinishing)
            assertTrue(lines.toString(), lines.contains("SplashManagerLog :true true"))
        } finally {
            Timber.uproot(tree)
        }
    }
}
