package com.dorrerix.konwrhythm.start

import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import jj.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.UserEndpoints
import tf.UserRepository
import ui.UserCache

/**
 * The app's start against the stand-in server: the Application from the manifest sets the network
 * up with the hosts of its settings file; the splash's user refresh then reaches the server.
 * `-Dtest=AppStartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    @Test
    fun signedInUserIsRefreshedFromTheServerOfTheSettings() {
        val login = UserEndpoints.signIn(server, "13800000001")
        BaseValue.saveToken(login.getString("token"))
        val userId = login.getJSONObject("user").getString("userId")
        UserManager.updateUser(UserEntity(userId = userId, name = "stale"))

        UserCache.save(runBlocking { UserRepository.fetchUser(userId) })

        assertEquals(login.getJSONObject("user").getString("name"), UserManager.currentUser()!!.name)
        assertEquals(true, UserManager.isLoggedIn())
    }
}
