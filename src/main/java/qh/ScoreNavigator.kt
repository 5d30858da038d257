package qh

import android.app.Activity
import com.dorrerix.konwrhythm.business.score.pdf.PdfScoreActivity
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import source.PageSource

object ScoreNavigator {

    /** Opens the score in its page: the smart score page for a smart score, the PDF page otherwise. */
    suspend fun openScoreDetail(activity: Activity, score: MusicScoreEntity, source: PageSource) {
        if (score.smartScore) {
            SmartScoreActivity.launchIntent(activity, score, source, false)?.let(activity::startActivity)
        } else {
            PdfScoreActivity.start(activity, score, source)
        }
    }
}
