/*
 * Follows UserManager's login state once MMKV is initialised. With neither a token nor a user it
 * is logged out, and a token alone still counts as logged out. After update, the user is returned
 * by currentUser and is held as the flow's current value.
 */
package jj

import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Test
    fun loginStateFollowsTheStoredTokenAndUser() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertFalse(UserManager.isLoggedIn())
        assertNull(UserManager.currentUser())

        // a token without a stored user is not a login
        BaseValue.saveToken("token-2")
        assertFalse(UserManager.isLoggedIn())

        val user = UserEntity(name = "Ann", userId = "u1", gender = 2, followCount = 3)
        UserManager.update(user)

        assertTrue(UserManager.isLoggedIn())
        assertEquals(user, UserManager.currentUser())
        // The flow's value is expected to be the same user that was just passed to update.
        assertEquals(user, UserManager.userFlow.value)
    }
}
