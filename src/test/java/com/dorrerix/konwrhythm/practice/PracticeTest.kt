/*
 * Robolectric tests of the practice statistics, practice time, my recordings, sharing a recording
 * and MIDI preview, run against the server that AppRun starts for each test instance. Before each
 * test the database singleton is cleared and a user signs in, and the token and user id are
 * stored. After each test the server stops and the user is logged out. Screens are reached through
 * fromMineTab, which goes home, opens the mine tab, clicks a row and builds the activity that the
 * click started. waitFor lets asynchronous loading finish by polling a condition while the main
 * looper advances.
 */
package com.dorrerix.konwrhythm.practice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.WorkManager
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.favorite.PracticeActivity
import com.dorrerix.konwrhythm.business.score.pdf.FlutterPdfScoreActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.db.AppDatabase
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.mine.RecordActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.utils.media.MidiPlayerManager
import com.dorrerix.konwrhythm.utils.saveRecord
import jj.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.MineEndpoints
import standin.UserEndpoints
import java.io.File
import java.util.concurrent.TimeUnit

/** Practice and recordings: statistics, practice time, my recordings, saving them, MIDI preview. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {

    /**
     * A field initializer, so each test instance starts its own server; stop() shuts it down after
     * the test.
     */
    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in logIn() before any test runs; tests read its "token" to tag the practices they add to
     * the server.
     */
    private lateinit var signIn: JSONObject

    @Before
    fun logIn() {
        // Each test's Application is a new process with its own files: the database opens afresh.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The sign-in reply carries "token" and a "user" object with "userId"; both are stored
        // below so requests from the app count as logged in.
        signIn = UserEndpoints.signIn(server, "13800000104")
        BaseValue.saveToken(signIn.getString("token"))
        // The stored user holds only the userId; other fields keep their defaults, and the VIP
        // test later checks a flag refreshed from the server.
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId")))
    }

    @After
    fun stop() {
        // The server stops before logout.
        server.stop()
        UserUtil.logout()
    }

    /**
     * Checks done() before each pause, so it returns at once if the condition already holds.
     * Otherwise it runs seconds × 50 rounds of a 20 ms sleep plus 20 ms of main-looper time: 250
     * rounds for the default 5. When every round fails it throws an AssertionError carrying what.
     */
    private fun waitFor(what: String, seconds: Int = 5, done: () -> Boolean) {
        repeat(seconds * 50) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        throw AssertionError(what)
    }

    /** Home, the mine tab, then a click on one of its rows: the screen that opens. */
    private fun <T : Activity> fromMineTab(row: Int, type: Class<T>): T {
        // setup() drives the activity through create, start and resume.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The rows' debounced clicks count from the clock's start: let a second pass, as on a phone.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.tabMineLayout).performClick()
        // The row is looked up until the mine tab's content has been inflated.
        waitFor("mine tab") { home.findViewById<View>(row) != null }
        home.findViewById<View>(row).performClick()
        // Takes the intent that the click recorded; component!! fails the test unless the intent
        // names an explicit class.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // The same intent is passed in, so the opened screen gets the click's extras.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun statisticsScreenShowsTheTotalsOfTheSavedPractices() {
        // One practice two days ago lasting 5 400 000 ms (90 min) and one now lasting 1 800 000 ms
        // (30 min): two days and 120 minutes in all, shown as "2天" and "2小时0分钟".
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        for ((start, cost) in listOf(now - 2 * day to 5400_000L, now to 1800_000L)) {
            MineEndpoints.practices(server).add(JSONObject().put("token", signIn.getString("token"))
                .put("scoreId", "p01").put("startTimeStamp", start).put("endTimeStamp", start + cost).put("practiceCost", cost))
        }
        val screen = fromMineTab(R.id.practice_view, PracticeActivity::class.java)
        // Safe-call because the view can be missing until the screen has loaded.
        waitFor("totals shown") { screen.findViewById<TextView>(R.id.tv_day_value)?.text == "2天" }
        assertEquals("2小时0分钟", screen.findViewById<TextView>(R.id.tv_time_value).text)
        // The adapter is expected to hold three items for the two practices.
        waitFor("rows listed") { screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 3 }
        Screens.show(screen, "practice-statistics", screen.findViewById(R.id.tv_day_value), screen.findViewById(R.id.tv_records))
    }

    @Test
    fun aScoreOpenedFromTheStatisticsAddsItsPracticeTime() {
        // One 60-second practice an hour ago, so the server starts with exactly one entry.
        val start = System.currentTimeMillis() - 3600_000L
        MineEndpoints.practices(server).add(JSONObject().put("token", signIn.getString("token"))
            .put("scoreId", "p01").put("startTimeStamp", start).put("endTimeStamp", start + 60_000L).put("practiceCost", 60_000L))
        val screen = fromMineTab(R.id.practice_view, PracticeActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The holder at adapter position 1 is the one clicked.
        waitFor("row listed") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The row's score comes from the server (/musicscore/{id}) and opens in the PDF page.
        var intent: android.content.Intent? = null
        // Polls until an activity start appears and captures its intent in the same step.
        waitFor("score opened") { shadowOf(screen).nextStartedActivity?.also { intent = it } != null }
        assertEquals(FlutterPdfScoreActivity::class.java.name, intent!!.component!!.className)
        val page = Robolectric.buildActivity(FlutterPdfScoreActivity::class.java, intent).setup()
        // The page stays open about 2.5 s before it is torn down. The new practice's cost is
        // therefore expected to fall between 2000 and 3000 ms.
        Thread.sleep(2500)
        page.pause().stop().destroy()
        // The second entry on the server is the practice recorded while the page was open.
        waitFor("practice saved") { MineEndpoints.practices(server).size == 2 }
        val saved = MineEndpoints.practices(server).last()
        assertEquals("p01", saved.getString("scoreId"))
        assertTrue(saved.toString(), saved.getLong("practiceCost") in 2000L..3000L)
    }

    @Test
    fun savedRecordingIsListedInMyRecordingsAndQueuedForUpload() {
        // A 64-byte file of zeros serves as the take.
        val file = File(app.cacheDir, "take1.mp3").apply { writeBytes(ByteArray(64)) }
        saveRecord(app, "score-9", file.path, 12)
        // The DAO call suspends, so each poll runs it in runBlocking and looks for a row with the
        // file's path.
        waitFor("row saved") { runBlocking { AppDatabase.getDatabase(app).recordDao().getAll() }.any { it.path == file.path } }
        // The upload is queued as the unique work named by the take's file, in the WorkManager that the app set up.
        waitFor("upload queued") { WorkManager.getInstance(app).getWorkInfosForUniqueWork(file.name).get().isNotEmpty() }

        val screen = fromMineTab(R.id.recording_view, RecordActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("recording listed") { (list.adapter?.itemCount ?: 0) > 0 }
        Screens.show(screen, "my-recordings", list.getChildAt(0).findViewById(R.id.iv_play))
        // With at least one row listed, the empty-list view is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_no_data).visibility)
    }

    @Test
    fun aRecordingIsSharedAsAFileThatTheReceivingAppCanOpen() {
        // The bytes 0..63 differ from each other, so the byte comparison below fails if the shared
        // content is not this file.
        val file = File(app.cacheDir, "take2.mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        saveRecord(app, "score-9", file.path, 12)
        // Storage permissions are granted before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = fromMineTab(R.id.recording_view, RecordActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("recording listed") { (list.adapter?.itemCount ?: 0) > 0 && list.getChildAt(0) != null }
        // The row's more button opens a dialog; the share entry is clicked in the latest dialog.
        list.getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_share).performClick()
        // Runs the work the click posted, so the chooser has started before it is read.
        ShadowLooper.idleMainLooper()

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT; the recording's Uri is that
        // intent's EXTRA_STREAM.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // Reading the Uri through the app's own content resolver must return the file's exact
        // bytes.
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun recordingRowSurvivesANewDatabaseInstance() {
        // Inserts through the app's singleton, then reads through a second Room instance opened on
        // the same "rhythm_database" name.
        val dao = AppDatabase.getDatabase(app).recordDao()
        runBlocking { dao.insert(com.dorrerix.konwrhythm.db.RecordEntity(musicScoreId = "s2", duration = 3, path = "/r/a.mp3")) }
        val reopened = Room.databaseBuilder(app, AppDatabase::class.java, "rhythm_database").build()
        val rows = runBlocking { reopened.recordDao().getAll() }
        // Closed before the assertion, so a failure does not leave it open.
        reopened.close()
        assertTrue(rows.toString(), rows.any { it.musicScoreId == "s2" && it.path == "/r/a.mp3" })
    }

    /** Plays a MIDI file as the collection page does; true when playback stopped by itself. */
    private fun previewStopsWithin(seconds: Int): Boolean {
        // A 16-byte zero file stands as the MIDI input.
        val midi = File(app.cacheDir, "a.mid").apply { writeBytes(ByteArray(16)) }
        var playing = false
        var stopped = false
        // The first callback marks playback as started, the second marks it as stopped.
        val player = MidiPlayerManager(MainScope(), { playing = true }, { stopped = true })
        player.play(midi.path)
        waitFor("playing") { playing }
        // runCatching turns a timeout into false; stopPlayback runs in both cases before the
        // result is returned.
        return runCatching { waitFor("stopped", seconds) { stopped } }.isSuccess.also { player.stopPlayback() }
    }

    @Test
    fun midiPreviewPlaysOnForAUserTheServerSaysIsVip() {
        // Marks the signed-in user as aiVip in the server's user table, keyed by the token.
        UserEndpoints.users(server)[signIn.getString("token")]!!.put("aiVip", true)
        // A VIP preview must still be playing after 18 s.
        assertFalse(previewStopsWithin(18))
        // The local user's aiVip flag reflects the server's value once playback has run.
        assertTrue(UserManager.currentUser()!!.aiVip)
    }
}
