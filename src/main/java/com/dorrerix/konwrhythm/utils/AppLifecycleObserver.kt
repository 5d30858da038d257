/*
 * Wraps two callbacks as a lifecycle observer: foreground runs on each ON_START event and
 * background on each ON_STOP event.
 */
package com.dorrerix.konwrhythm.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Both callbacks default to no-ops.
 */
class AppLifecycleObserver(
    @JvmField val foreground: () -> Unit = {},
    @JvmField val background: () -> Unit = {}
) : LifecycleObserver {
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        foreground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        background()
    }
}
