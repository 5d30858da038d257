package busevent

/** Posted on the EventBus when the community page asks to share the score it shows. */
class ShareEvent
