/*
 * Sends a score page's analytics events through UMengEvent on the application instance, each
 * tagged with the page that opened it. The failure reports also write an error log line with the
 * score or download details. Shared steps go out as "page-step" names through step, while track
 * takes any full event name.
 */
package analytics

import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.utils.UMengEvent
import logging.Logger

/**
 * Analytics of one score page: the steps every score page shares, sent as "[page]-..." events with
 * the page that opened it ([source]); a page adds its own events through [track].
 */
open class PageAnalytics(private val source: String, private val page: String) {

    fun track(event: String, extra: Map<String, String> = emptyMap()) {
        // The source entry comes first, so an extra entry also named source replaces it.
        KnowrhythmApplication.instance.UMengEvent(event, mapOf("source" to source) + extra)
    }

    /**
     * For example page "PdfScore" and name "Enter" send the event "PdfScore-Enter".
     */
    private fun step(name: String, extra: Map<String, String> = emptyMap()) = track("$page-$name", extra)

    fun enter() = step("Enter")

    fun reportError(message: String, score: MusicScoreEntity? = null) {
        Logger.error("$page error ${score?.id}: $message")
        // Only the message reaches the event; the score id goes to the log alone.
        step("Error", mapOf("message" to message))
    }

    fun downloadStart() = step("DownloadStart")

    fun reportDownloadFailed(message: String?, url: String, id: String, name: String) {
        Logger.error("$page download failed $id $name $url: $message")
        // A null message is sent as the text "null", since the template turns it into a string.
        step("DownloadFailed", mapOf("message" to "$message", "url" to url))
    }

    fun reportLibraryDownloadFailed(message: String?, url: String, id: String, name: String, e: Throwable?) {
        Logger.error(e, "$page library download failed $id $name $url: $message")
        step("LibraryDownloadFailed", mapOf("message" to "$message", "url" to url))
    }

    fun openStart() = step("OpenStart")

    fun reportOpenFailed(message: String, score: MusicScoreEntity?, e: Throwable?) {
        Logger.error(e, "$page open failed ${score?.id}: $message")
        step("OpenFailed", mapOf("message" to message))
    }

    fun moreClick() = step("More")
    fun addFolderClick() = step("AddFolder")
    fun communityClick() = step("Community")
    fun renameClick() = step("Rename")
    fun recordStart() = step("RecordStart")
    fun recordStop() = step("RecordStop")
    fun rerecord() = step("Rerecord")
    fun recordSaved() = step("RecordSaved")
    fun playRecord() = step("PlayRecord")
}
