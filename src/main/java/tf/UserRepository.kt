package tf

import app.network.request.getRequest
import com.dorrerix.konwrhythm.data.entity.UserEntity
import jj.UserManager

object UserRepository {

    /** The user's info from the server; the signed-in user's token goes in the request headers. */
    suspend fun fetchUser(userId: String): UserEntity = "/user/info".getRequest(mapOf("userId" to userId))

    /** The signed-in user: the one whose token the request carries. */
    suspend fun fetchUser(): UserEntity = "/user/info".getRequest()

    /** The stored user and each update after it. */
    fun userFlow() = UserManager.userFlow
}
