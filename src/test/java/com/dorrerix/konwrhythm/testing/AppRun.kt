package com.dorrerix.konwrhythm.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.Properties
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/**
 * Runs the app the way the start command does: the stand-in server on the port that the app's
 * own settings (assets/config.properties) point at, and each screen reached printed and saved as
 * a PNG under target/screens.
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

    /** Lets the main looper run (its clock moving on) until the condition holds or time is up. */
    fun runUntil(seconds: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return true
    }

    fun screen(activity: Activity) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name} -> $file")
    }
}
