/*
 * Puts one encrypted smart score on the server and then reaches it through the app's own screens.
 * addMyScore must run before openMyScore. openMyScore marks the network online, builds the home
 * screen, taps the scores tab, waits for the row, taps the row's cover and builds the activity
 * that tap started. dart sends a message on a page channel the way the Dart side would and returns
 * its result. The polling, tree-walking and tap helpers are shared by these steps and by tests.
 */
package com.dorrerix.konwrhythm.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.konwrhythm.home.MainActivity
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.ApiServer
import standin.UploadEndpoints
import java.util.concurrent.TimeUnit

/** The user's smart score opened as the user opens it (home → scores tab → the score), and its Flutter page played. */
object SmartScoreRun {

    /** Puts an encrypted smart score "月光奏鸣曲" (id s-moon) into the user's scores on the server and storage. */
    fun addMyScore(server: ApiServer, token: String, encrypted: ByteArray) {
        // The object key equals the path that musicScoreUrl appends to storageHost(), so a
        // download of that URL is served these bytes.
        UploadEndpoints.OBJECTS["smartscore/moon.json.zip.enc"] = mutableMapOf<String, Any>("bytes" to encrypted, "mimeType" to "application/octet-stream")
        UploadEndpoints.scores(server).add(JSONObject().put("id", "s-moon").put("fileName", "moon.json.zip.enc").put("name", "月光奏鸣曲")
            .put("musicScoreUrl", UploadEndpoints.storageHost() + "/smartscore/moon.json.zip.enc").put("smartScore", true)
            .put("format", "json.zip.enc").put("instrumentName", "钢琴").put("cts", "1").put("token", token))
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        // Runs 150 rounds of a 20 ms sleep plus 100 ms of main-looper time: about 3 s of real time
        // and 15 s of looper time before failing.
        repeat(150) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Lists the visible tree in pre-order; a view that is INVISIBLE or GONE drops out together
     * with its whole subtree.
     */
    fun views(root: View): List<View> =
        if (root.visibility != View.VISIBLE) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Blank texts are kept; only visibility filters views out.
     */
    fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    fun tap(activity: Activity, match: (View) -> Boolean) {
        // first throws when nothing matches. The loop then climbs from the match, for example a
        // TextView, to the nearest clickable ancestor, which receives the click.
        var view = views(activity.window.decorView).first(match)
        while (!view.isClickable) view = view.parent as View
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS) // past the click debounce
        assertTrue(view.performClick())
        // Runs what the click posted, such as starting the next screen.
        ShadowLooper.idleMainLooper()
    }

    fun openMyScore(): SmartScoreActivity {
        // The home list hands the user's scores to WorkManager to download (MusicScoreStorage.sync).
        UploadRun.online(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main) { it.id == R.id.tabScoreLayout }
        waitFor("the score in the list") { "月光奏鸣曲" in texts(main) }
        // The name's parent view is taken as the row, and the cover view is looked up inside it.
        val row = views(main.window.decorView).first { it is TextView && it.text.toString() == "月光奏鸣曲" }.parent as View
        assertTrue(row.findViewById<View>(R.id.iv_instrument).performClick()) // the score's cover
        // Pops the intent that the cover tap started; the score screen is built from it, extras
        // included.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SmartScoreActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SmartScoreActivity::class.java, next).setup().get()
    }

    /** The Dart page calls [method] of the page's StaveScorePageApi; returns the reply's result. */
    fun dart(method: String, vararg args: Any): Any? {
        // The reply is read right after send returns. A handler that answers later leaves it null,
        // and the cast below fails.
        var reply: Any? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_knowrhythm.StaveScorePageApi.$method", StandardMessageCodec.INSTANCE)
            .send(arrayListOf(*args)) { reply = it }
        // The reply map must carry no error entry; its result entry is returned.
        return (reply as Map<*, *>).also { assertEquals(null, it["error"]) }["result"]
    }
}
