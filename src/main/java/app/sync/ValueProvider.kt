package app.sync

/** Gives its current value each time it is invoked (see the property delegate in LockExtKt). */
fun interface ValueProvider<T> {
    operator fun invoke(): T
}
