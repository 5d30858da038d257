package com.dorrerix.konwrhythm.business.score.smart.score

import android.content.Intent
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import source.PageSource

/**
 * How a score page was opened, read from the extras its openers put: the score under
 * "EXTRA_ENTITY" and the opening page. A score opened from the user's folder is the user's own;
 * fromPageType hands the opening page on to Flutter.
 */
data class ScorePageParam(val scoreId: String, val isMine: Boolean, val fromPageType: String) {
    companion object {
        fun from(intent: Intent?): ScorePageParam {
            val source = PageSource.from(intent)
            val score = intent?.getParcelableExtra<MusicScoreEntity>("EXTRA_ENTITY")
            return ScorePageParam(score?.id ?: "", source == PageSource.folder, source.sourceValue)
        }
    }
}
