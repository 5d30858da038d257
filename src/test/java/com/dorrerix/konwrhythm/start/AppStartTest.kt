package com.dorrerix.konwrhythm.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.messages.BaseValueApiPigeon
import bg.FlutterFragment
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import jj.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.UserEndpoints
import java.util.concurrent.TimeUnit

/**
 * The app's start as a phone runs it, against the stand-in server that the app's settings name:
 * the launcher from the manifest, login, and the home screen. Each screen reached is printed and
 * saved under target/screens. `-Dtest=AppStartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    private fun launchSplash(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
    }

    /** Lets the screen's timers and requests run until it opens the next one. */
    private fun next(from: Activity): Intent {
        repeat(100) {
            shadowOf(from).peekNextStartedActivity()?.let { return shadowOf(from).nextStartedActivity }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("${from.javaClass.simpleName} opened nothing")
    }

    private fun shows(view: View, text: String): Boolean = view.isShown &&
        (view is TextView && view.text.toString() == text || view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun coldStartLoggedOutOpensLogin() {
        val splash = launchSplash()
        Screens.show(splash, "1-splash")
        val next = next(splash)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loginThroughTheStandInsEndsOnHomeWithItsTabs() {
        val login = open(next(launchSplash()), LoginActivity::class.java)
        // The one-key login finds no SIM; the page falls back to the Flutter login page.
        repeat(50) {
            if (login.supportFragmentManager.fragments.any { it is FlutterFragment }) return@repeat
            Thread.sleep(100); ShadowLooper.idleMainLooper()
        }
        assertTrue(login.supportFragmentManager.fragments.any { it is FlutterFragment })
        Screens.show(login, "2-login")

        // The Dart login page signs in on the server and hands the token to the app.
        val signIn = UserEndpoints.signIn(server, "13800000002")
        val messenger = FlutterBoost.instance().engine.dartExecutor.binaryMessenger
        BasicMessageChannel(messenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveToken",
            BaseValueApiPigeon.BaseValueApi.getCodec()).send(arrayListOf(signIn.getString("token")))
        // The app fetches and stores the signed-in user; the login page then opens home.
        val home = open(next(login), MainActivity::class.java)
        assertEquals(signIn.getJSONObject("user").getString("name"), UserManager.currentUser()!!.name)
        assertTrue(login.isFinishing)
        // Drawn once the library's first list (the stand-in's seeded scores) has loaded.
        for (i in 0 until 100) {
            if (shows(home.window.decorView, "晴天")) break
            Thread.sleep(20); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        val texts = Screens.show(home, "3-home")
        assertTrue(texts.toString(), "晴天" in texts)
    }

    @Test
    fun loggedInStartRefreshesTheUserAndOpensHome() {
        val signIn = UserEndpoints.signIn(server, "13800000001")
        BaseValue.saveToken(signIn.getString("token"))
        val userId = signIn.getJSONObject("user").getString("userId")
        UserManager.updateUser(UserEntity(userId = userId, name = "stale"))

        val next = next(launchSplash())

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(signIn.getJSONObject("user").getString("name"), UserManager.currentUser()!!.name)
        Screens.show(open(next, MainActivity::class.java), "4-home-logged-in")
    }
}
