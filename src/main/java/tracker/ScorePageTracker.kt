/*
 * Each public method maps one page step to a fixed step name, and track prefixes that name and
 * merges the base fields with any extras. Failures are written to Logger first, so the exception
 * and full details stay in the log. The event carries only the message and, for downloads, the
 * URL.
 */
package tracker

import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.utils.UMengEvent
import logging.Logger

/** Analytics of one score page: each step is sent as a "SmartScore-..." event with the score id and source. */
class ScorePageTracker(private val scoreId: String, private val source: String) {

    /**
     * Extras are added after the base map, so an extra key named scoreId or source would replace
     * the base value.
     */
    private fun track(step: String, extra: Map<String, String> = emptyMap()) {
        KnowrhythmApplication.instance.UMengEvent("SmartScore-$step", mapOf("scoreId" to scoreId, "source" to source) + extra)
    }

    fun trackPageShow() = track("Show")
    fun trackDownloadStart() = track("DownloadStart")

    fun trackDownloadFailed(message: String?, url: String, id: String, title: String, e: Throwable? = null) {
        Logger.e(e, "download failed $id $title $url: $message")
        // A null message becomes the text "null" through the string template.
        track("DownloadFailed", mapOf("message" to "$message", "url" to url))
    }

    fun trackDecryptStart() = track("DecryptStart")

    /**
     * The score is used only in the log line, where a null score shows null as its id.
     */
    fun trackLoadFailed(message: String, score: MusicScoreEntity?, e: Throwable? = null) {
        Logger.e(e, "load failed ${score?.id}: $message")
        track("LoadFailed", mapOf("message" to message))
    }

    fun trackRename() = track("Rename")
    fun trackSave() = track("Save")
    fun trackDelete() = track("Delete")
    fun trackRecordStart() = track("RecordStart")
    fun trackRecordSave() = track("RecordSave")
    fun trackRecordRestart() = track("RecordRestart")
    /**
     * Seconds are sent as a string, so 42 becomes "42", because every event value is a String.
     */
    fun trackRecordSaved(seconds: Int) = track("RecordSaved", mapOf("seconds" to "$seconds"))
    fun trackRecordCancel() = track("RecordCancel")
    fun trackRecordReset() = track("RecordReset")
}
