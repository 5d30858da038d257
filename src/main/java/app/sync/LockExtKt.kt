package app.sync

import kotlin.reflect.KProperty

/**
 * Allows a [ValueProvider] to be used as a property delegate.
 */
operator fun <T> ValueProvider<T>.getValue(thisObj: Any?, property: KProperty<*>): T {
    // Reads the provider each time the property is accessed, so no value is cached.
    return invoke()
}

/**
 * Allows a [ValueSource] to be used as a property delegate.
 */
operator fun <T> ValueSource<T>.getValue(
    thisObj: Any?,
    property: KProperty<*>
): T {
    // Like the provider delegate, every read calls invoke() again.
    return invoke()
}
