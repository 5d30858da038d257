package zi

/** Hands a value to the block that shows it. */
object ValueObserver {
    fun <T> observe(value: T, block: (T) -> Unit) = block(value)
}
