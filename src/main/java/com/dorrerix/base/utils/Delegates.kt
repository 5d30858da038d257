package com.dorrerix.base.utils

import kotlin.properties.ReadWriteProperty
import kotlin.properties.Delegates

/** A property that starts at initial and calls onChange with each new value (BaseActivity.isLoading). */
fun <T> delegateOf(initial: T, onChange: (T) -> Unit): ReadWriteProperty<Any?, T> =
    Delegates.observable(initial) { _, _, new -> onChange(new) }
