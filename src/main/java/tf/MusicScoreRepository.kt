package tf

import app.network.request.getRequest
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity

object MusicScoreRepository {

    /** One score with everything its page needs to open it. */
    suspend fun getMusicScore(scoreId: String): MusicScoreEntity = "/musicscore/$scoreId".getRequest()
}
