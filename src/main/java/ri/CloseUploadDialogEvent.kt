package ri

/** Posted on EventBus when the upload entrance window should close. */
class CloseUploadDialogEvent
