package event

/** Posted on EventBus when a media upload has been handed to the upload service. */
class UploadStartedEvent
