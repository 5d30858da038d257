package manager

import com.dorrerix.base.BaseValue

/** Per-score auto-scroll speed, kept as the speed bar's progress. */
object ScoreManager {
    private const val KEY_SCROLL_SPEED = "pdf_scroll_speed_"

    // 50 is the middle of the speed bar.
    fun getScrollSpeed(scoreId: String): Int = BaseValue[KEY_SCROLL_SPEED + scoreId, 50]

    fun saveScrollSpeed(scoreId: String, progress: Int) {
        BaseValue.save(KEY_SCROLL_SPEED + scoreId, progress)
    }
}
