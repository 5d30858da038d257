package feedback

import android.content.Context
import util.ContextToast
import zi.Analytics

/** Reports a fault in a score (wrong or broken pages) as an analytics event with the score id. */
object ScoreErrorReporter {
    fun report(context: Context, scoreId: String) {
        Analytics.trackEvent(context, "Score-Error-Report", mapOf("libScoreId" to scoreId))
        ContextToast.show(context, "感谢反馈")
    }
}
