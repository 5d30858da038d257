package zi

import app.network.request.getRequest
import com.dorrerix.konwrhythm.data.entity.UserEntity

object UserStatsHelper {

    /** Loads the user's score and publish counts from the server and hands them to [onLoaded]. */
    suspend fun loadStats(user: UserEntity, onLoaded: (UserEntity) -> Unit) {
        onLoaded("/user/stats".getRequest(mapOf("userId" to user.userId)))
    }
}
