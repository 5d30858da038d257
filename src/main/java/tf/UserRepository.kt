package tf

import app.network.request.getRequest
import com.dorrerix.konwrhythm.data.entity.UserEntity

object UserRepository {

    /** The user's info from the server; the signed-in user's token goes in the request headers. */
    suspend fun fetchUser(userId: String): UserEntity = "/user/info".getRequest(mapOf("userId" to userId))
}
