package vip

import com.dorrerix.base.utils.launchSafe
import jj.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import tf.UserRepository

/**
 * Whether the signed-in user is a VIP, as the server says: the user is fetched anew and stored, and
 * the answer goes to the callback on the main thread. Logged out, or with no answer from the
 * server, the user is not a VIP.
 */
class VipChecker private constructor() {

    fun check(callback: (Boolean) -> Unit) {
        val user = UserManager.currentUser()
        if (!UserManager.isLoggedIn() || user == null) {
            callback(false)
            return
        }
        GlobalScope.launchSafe(Dispatchers.Main, onError = { callback(false) }) {
            val fresh = UserRepository.fetchUser(user.userId)
            UserManager.updateUser(fresh)
            callback(fresh.aiVip)
        }
    }

    companion object {
        val instance: VipChecker by lazy { VipChecker() }
    }
}
