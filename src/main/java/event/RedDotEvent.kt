package event

/** Posted on the EventBus when the red dot of [type] turns on ([flag] true) or off. */
data class RedDotEvent(val type: Type, val flag: Boolean) {
    enum class Type { FEEDBACK }
}
