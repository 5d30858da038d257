package com.dorrerix.konwrhythm.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Test-run set-up (surefire's `listener`): before each test's Application starts, the default
 * handler for exceptions on background threads is set back to one that does what the JVM does
 * without one (print the trace; the thread ends). The crash reporter that the app installs hands a
 * crash on to the handler it finds before it, unless that one is its own kind (from the previous
 * test's Application), and then ends the process, which here would end the whole test JVM (for
 * instance when a request the app sent in the background fails after a test has stopped the
 * stand-in server).
 */
class ThreadCrashListener : RunListener() {
    private val plain = Thread.UncaughtExceptionHandler { thread, e ->
        System.err.print("Exception in thread \"${thread.name}\" ")
        e.printStackTrace()
    }

    init {
        Thread.setDefaultUncaughtExceptionHandler(plain)
    }

    override fun testStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler(plain)
    }
}
