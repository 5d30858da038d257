package event

/** Posted on the EventBus when the encrypted file of score [fileId] has been downloaded. */
data class ScoreDownloadedEvent(val fileId: String)
