package ti

/**
 * The app's own bus of account subscribers: a subscriber stays registered until unSubscribe.
 */
object EventBus {

    private val subscribers = LinkedHashSet<Any>()

    /** Adding the same subscriber again keeps a single registration. */
    fun subscribe(subscriber: Any) {
        subscribers.add(subscriber)
    }

    fun unSubscribe(subscriber: Any) {
        subscribers.remove(subscriber)
    }
}
