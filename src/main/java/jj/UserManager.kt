package jj

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.network.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray

/**
 * The signed-in user, kept as JSON in the base module's store beside the token. Logged out by
 * default: logged in only with both a non-empty token and a stored user.
 */
object UserManager {

    private const val KEY_USER_ENTITY = "key_user_entity"

    private val state by lazy { MutableStateFlow(readUser()) }

    /** Emits the stored user and each update after it. */
    val userFlow: StateFlow<UserEntity?> get() = state

    @get:JvmName("user")
    val user: UserEntity? get() = currentUser()

    val currentUser: UserEntity? get() = currentUser()

    fun currentUser(): UserEntity? = readUser()

    fun getUser(): UserEntity? = readUser()

    fun isLoggedIn(): Boolean = BaseValue.getToken().isNotEmpty() && readUser() != null

    fun updateUser(user: UserEntity) {
        BaseValue.save(KEY_USER_ENTITY, MoshiUtil.toJson(user))
        state.value = user
    }

    /** Stores [user] and saves its instrument on the server; the server's user is stored in turn. */
    fun update(user: UserEntity) {
        updateUser(user)
        CoroutineScope(Dispatchers.IO).launchSafe {
            updateUser(Network.post<UserEntity>("/user/config/save", mapOf("instrumentList" to JSONArray(listOf(user.instrument)))))
        }
    }

    // An empty stored string means no user.
    private fun readUser(): UserEntity? {
        val json = BaseValue[KEY_USER_ENTITY, ""]
        if (json.isEmpty()) return null
        return MoshiUtil.fromJson<UserEntity>(json)
    }
}
