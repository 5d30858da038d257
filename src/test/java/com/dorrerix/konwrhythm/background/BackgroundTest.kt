package com.dorrerix.konwrhythm.background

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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import standin.BackgroundEndpoints
import standin.CommonEndpoints
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.Inflater
import java.util.concurrent.TimeUnit

/** The background pieces that the Application sets up: session reports and store review. */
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
    fun storeReviewFlagsStayOffWhenTheReplyIsNotSigned() {
        CommonEndpoints.advancedChannels(server).add(AppConfig.getChannel())
        runBlocking { StoreReviewChecker.fetchVersion() }
        assertFalse(StoreReviewChecker.advancedEnabled)
        assertFalse(StoreReviewChecker.isChannel(AppConfig.getChannel()))
    }
}
