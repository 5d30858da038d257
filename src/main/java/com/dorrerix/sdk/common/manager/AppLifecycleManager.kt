/*
 * Turns the whole process's lifecycle into foreground and background events. register must be
 * called to attach the observer. onStart reports an app start and dispatches Foreground, while
 * onStop reports the end and dispatches Background, to every listener in the list. coldBoot is
 * true only for the first onStart after the object is created.
 */
package com.dorrerix.sdk.common.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.startup.AppStartReporter
import app.util.LanguageManager
import app.logupload.MappedLogger

object AppLifecycleManager : DefaultLifecycleObserver {

    private val listeners = mutableListOf<app.AppActListener>()

    /**
     * Cleared after the first onStart, so later returns from the background are reported as warm.
     */
    private var coldBoot: Boolean = true

    internal val initialState: AppState.Background = AppState.Background

    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The process lifecycle reaches CREATED once, so the system locale is saved once at
        // startup.
        LanguageManager.saveSystemLocale()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // coldBoot is read for logging, reporting and dispatch before it is cleared, so all three
        // see the same value.
        MappedLogger.sendLogMessage("appLifecycleLog onForeground coldBoot: $coldBoot")
        //用户回到 app 内
        AppStartReporter.reportAppStart(coldBoot)
        dispatchState(AppState.Foreground(coldBoot))
        if (coldBoot) {
            coldBoot = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        MappedLogger.sendLogMessage("appLifecycleLog onBackground")
        AppStartReporter.reportAppEnd()
        dispatchState(AppState.Background)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    private fun dispatchState(state: AppState) {
        listeners.forEach { listener ->
            when (state) {
                // Foreground passes its cold-boot flag on to the listener.
                AppState.Background -> listener.onBackground()
                is AppState.Foreground -> listener.onForeground(state.coldBoot)
            }
        }
    }
}
