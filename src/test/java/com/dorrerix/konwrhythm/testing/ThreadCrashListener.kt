package com.dorrerix.konwrhythm.testing

import org.junit.runner.notification.RunListener

/**
 * Test-run set-up (surefire's `listener`): a default handler for exceptions on background threads
 * that does what the JVM does without one (print the trace; the thread ends). The crash reporter
 * the app installs hands a crash on to the handler it finds before it, and ends the process when it
 * finds none, which here would end the whole test JVM (for instance when a request the app sent in
 * the background fails after a test has stopped the stand-in server).
 */
class ThreadCrashListener : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
        }
    }
}
