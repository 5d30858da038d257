package stats

import com.dorrerix.base.BaseValue

/** Counts the user's shares of each score, kept in BaseValue per score id. */
object ShareRecorder {
    fun record(scoreId: String) {
        val key = "share_count_$scoreId"
        BaseValue.save(key, BaseValue[key, 0] + 1)
    }
}
