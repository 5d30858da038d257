package com.dorrerix.konwrhythm.testing

import java.net.URI
import java.util.Properties
import org.robolectric.RuntimeEnvironment
import standin.ApiServer

/**
 * Runs the app the way the start command does: the stand-in server on the port that the app's
 * own settings (assets/config.properties) point at.
 */
object AppRun {

    fun startServer(): ApiServer {
        val settings = Properties().apply {
            RuntimeEnvironment.getApplication().assets.open("config.properties").use { load(it) }
        }
        val server = ApiServer()
        server.start(URI(settings.getProperty("apiHost")).port)
        return server
    }
}
