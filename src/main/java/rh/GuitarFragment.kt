/*
 * Builds the FlutterBoost fragment for the guitar practice route and passes the score as JSON and
 * the opening page's source value as route params.
 */
package rh

import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import flutterpage.ScoreFlutterFragment
import mapper.toJson
import route.FlutterRoute
import source.PageSource

/** The Flutter guitar page practising a score. */
object GuitarFragment {
    /**
     * fromPageType is the enum's name, so PageSource.folder is sent as "folder", the same text
     * that PageSource.putTo writes.
     */
    fun create(musicScore: MusicScoreEntity, pageSource: PageSource): FlutterBoostFragment =
        ScoreFlutterFragment.Builder()
            .route(FlutterRoute.GuitarPractise.path)
            .params(mapOf("musicScore" to musicScore.toJson(), "fromPageType" to pageSource.sourceValue))
            .build()
}
