package jj

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.data.entity.UserEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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

    fun update(user: UserEntity) = updateUser(user)

    // An empty stored string means no user.
    private fun readUser(): UserEntity? {
        val json = BaseValue[KEY_USER_ENTITY, ""]
        if (json.isEmpty()) return null
        return MoshiUtil.fromJson<UserEntity>(json)
    }
}
