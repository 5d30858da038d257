package com.dorrerix.konwrhythm.business.score.pdf

import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity

/**
 * The score is set before updateFavoriteState, which runs after the new score is in place.
 */
class ScoreLoadedAction(private val activity: PdfScoreActivity) : (MusicScoreEntity) -> Unit {
    private fun onScoreLoaded(it: MusicScoreEntity) {
        activity.score = it
        activity.updateFavoriteState()
    }

    override fun invoke(it: MusicScoreEntity) {
        onScoreLoaded(it)
    }
}
