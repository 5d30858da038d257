package tf

import app.network.request.getRequest
import com.dorrerix.konwrhythm.data.entity.PractisePageEntity

/** The user's practice recordings on the server. */
object PractiseRepository {

    /** One page of the recordings, newest first; only those of the library score [libScoreId] when it is given. */
    suspend fun getPractisePage(page: Int, libScoreId: String?): PractisePageEntity =
        "/soundrecording/list".getRequest(if (libScoreId == null) mapOf("page" to page) else mapOf("page" to page, "libScoreId" to libScoreId))
}
