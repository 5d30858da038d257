package flutterbridge

import zi.Analytics

/** Tracks what the user does on the Flutter PDF score page, tagged with the page that opened it. */
class PdfScoreBridge(private val source: String, private val scoreType: String) {
    private fun track(event: String, value: Any? = null) =
        Analytics.logEvent("${scoreType}_score_$event", "source=$source value=${value ?: ""}")

    fun onRecordStart() = track("record_start")
    fun onRecordStop() = track("record_stop")
    fun onRecordDiscard() = track("record_discard")
    fun onRecordRestart() = track("record_restart")
    fun onRecordSave(seconds: Int) = track("record_save", seconds)
    fun onDialogClose() = track("record_dialog_close")
    fun onCheck() = track("record_check")
    fun onRename() = track("rename")
}
