package tf

import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.network.Network

/** The user's scores on the server. */
object ScoreRepository {

    /** Ids of the scores in the user's folder that are the score with [scoreId] (its own id or its library id). */
    suspend fun loadScoreList(scoreId: String): List<String> =
        Network.getList<MusicScoreEntity>("/musicscore/list")
            .filter { it.id == scoreId || it.userScoreId == scoreId || it.libScoreId == scoreId }
            .map { it.id }
}
