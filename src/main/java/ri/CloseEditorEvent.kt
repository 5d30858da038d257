package ri

/** Posted on the EventBus when the guitar score editor is to close. */
class CloseEditorEvent
