package com.dorrerix.konwrhythm.start

import android.app.Activity
import android.content.Intent
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.business.login.SplashActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.testing.AppRun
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
import org.robolectric.annotation.GraphicsMode
import standin.UserEndpoints

/**
 * The app's start as a user's phone runs it: the Application from the manifest, the launcher, then
 * login or home, against the stand-in server. `-Dtest=AppStartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private val server = AppRun.startServer()

    @After
    fun stop() = server.stop()

    private fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also(AppRun::screen)
    }

    /** Starts the activity that [from] started, as the system would, and returns it. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var next: Intent? = null
        assertTrue("no screen opened from ${from.javaClass.simpleName}",
            AppRun.runUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null })
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also(AppRun::screen)
    }

    @Test
    fun loggedOutColdStartOpensLogin() {
        follow(launcher(), LoginActivity::class.java)
    }

    @Test
    fun loggedInStartRefreshesTheUserAndOpensHome() {
        val login = UserEndpoints.signIn(server, "13800000001")
        BaseValue.saveToken(login.getString("token"))
        val userId = login.getJSONObject("user").getString("userId")
        UserManager.updateUser(UserEntity(userId = userId, name = "stale"))

        follow(launcher(), MainActivity::class.java)

        assertEquals(login.getJSONObject("user").getString("name"), UserManager.currentUser()!!.name)
    }
}
