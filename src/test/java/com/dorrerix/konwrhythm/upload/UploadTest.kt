/*
 * Robolectric tests for importing and sharing scores, the upload screen's hand-off, the sync
 * workers, and the upload of saved takes. Setup signs a user in and calls UploadRun.start and
 * UploadRun.online. score seeds score rows on the server for that user's token, openHome launches
 * MainActivity so the score list's sync enqueues its work, and work(name) reads the finished
 * WorkInfo named by a score id or a take's file name. Results are checked on the server's score
 * and recording lists, in its OBJECTS storage, and in the app's download directory.
 */
package com.dorrerix.konwrhythm.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkInfo
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.upload.score.UploadScoreActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.db.AppDatabase
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.pdf.AddPdfActivity
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.testing.UploadRun
import com.dorrerix.konwrhythm.utils.getDownloadDir
import com.dorrerix.konwrhythm.utils.saveRecord
import jj.UserManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.UploadEndpoints
import standin.UserEndpoints
import upload2.uploadFileByUrl
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Uploads and downloads against the stand-in server: importing a score, the upload screen, and the
 * workers that the score list's sync enqueues.
 */
@RunWith(RobolectricTestRunner::class)
class UploadTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = AppRun.startServer()
    /**
     * Set in logIn and used by score() to tie seeded rows to the signed-in user.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        val signIn = UserEndpoints.signIn(server, "13800000008")
        token = signIn.getString("token")
        BaseValue.saveToken(token)
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "u8"))
        UploadRun.start(app)
        UploadRun.online(app)
    }

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /** Lets the main thread and the background work run until [done] holds. */
    private fun <T> until(what: String, done: () -> T?): T {
        // Up to 300 rounds: a real 20 ms sleep for background threads, then 50 ms of main-looper
        // time. It returns the first non-null result of done.
        repeat(300) {
            done()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * A minimal PDF with an empty page tree. mkdirs makes sure the cache directory exists before
     * writing.
     */
    private fun pdf(name: String): File = File(app.cacheDir, name).apply {
        parentFile!!.mkdirs()
        writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Count 0/Kids[]>>endobj\n" +
            "trailer<</Root 1 0 R>>\n%%EOF\n")
    }

    /**
     * Seeds a score row on the server and returns it; for example, score("remote") has id
     * "s-remote" and fileName "f-remote". The default empty url leaves the score with no remote
     * copy.
     */
    private fun score(name: String, url: String = ""): JSONObject = JSONObject().put("id", "s-$name")
        .put("fileName", "f-$name").put("name", name).put("musicScoreUrl", url).put("token", token)
        .also { UploadEndpoints.scores(server).add(it) }

    private fun openHome(): MainActivity {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        MainActivity.start(from, 1)
        // The start is only recorded on the shadow of from, so its intent is replayed here. The
        // one-second idle lets the home page and its sync run before the screenshot.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            .also { home -> ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Screens.show(home, "upload-home", home.findViewById(R.id.tvTabScore)) }
    }

    private fun work(name: String): WorkInfo = UploadRun.finishedWork(app, name)

    /**
     * Depth-first search for a TextView whose text is exactly text. On a match it walks up through
     * the parents until one handles performClick. It returns true only when some view took the
     * click, and the search stops at the first match.
     */
    private fun clickText(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var view: View? = root
            while (view != null && !view.performClick()) view = view.parent as? View
            return view != null
        }
        return root is ViewGroup && (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
    }

    @Test
    fun importedPdfScoreIsAddedAndKeptForItsUpload() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val file = pdf("练习曲.pdf")
        val bytes = file.readBytes() // the page clears the cache folder once the score is added
        val from = Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        // The page reads the file path from the intent that open records on from.
        ImportMusicScoreActivity.open(from, UploadChannel.USER_UPLOAD, file.path, "test")
        val page = Robolectric.buildActivity(ImportMusicScoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The name is prefilled from the file name without its .pdf suffix.
        assertEquals("练习曲", page.findViewById<EditText>(R.id.edit_music_name).text.toString())
        // takeIf turns a failed click into null, so polling goes on until the instruments have
        // loaded.
        until("instruments") { page.findViewById<View>(R.id.instrument_layout).takeIf { clickText(it, "钢琴") } }
        page.findViewById<View>(R.id.tv_difficulty_2).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button takes one tap a second
        page.findViewById<View>(R.id.btn_complete).performClick()
        Screens.show(page, "upload-import", page.findViewById(R.id.instrument_layout), page.findViewById(R.id.btn_complete))

        // Polls until exactly one score has been added on the server.
        val added = until("the score") { UploadEndpoints.scores(server).singleOrNull() }
        assertEquals("练习曲", added.getString("name"))
        assertEquals("钢琴", added.getString("instrumentName"))
        // The kept copy is named by the fileName that the server returned.
        val kept = until("the kept file") { File(app.getDownloadDir(), added.getString("fileName")).takeIf { it.exists() } }
        assertArrayEquals(bytes, kept.readBytes())

        // The score list's sync hands the kept file, which has no URL yet, to its upload worker.
        openHome()
        // The upload work is named by the score's id.
        assertEquals(WorkInfo.State.SUCCEEDED, work(added.getString("id")).state)
        // The score's URL now points into storage; its key is the part after "/oss/".
        val key = added.getString("musicScoreUrl").substringAfter("/oss/")
        assertArrayEquals(bytes, UploadEndpoints.OBJECTS[key]!!["bytes"] as ByteArray)
        assertEquals("application/pdf", UploadEndpoints.OBJECTS[key]!!["mimeType"])
    }

    @Test
    fun uploadScreenHandsTheFileToTheImportForm() {
        val file = pdf("scan.pdf")
        UploadScoreActivity.start(app, UploadChannel.USER_SCAN, file.path, "scan")
        val page = Robolectric.buildActivity(UploadScoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The upload screen starts the import form asynchronously, so this polls for the next
        // started activity.
        val next = until("the import form") { shadowOf(page).nextStartedActivity }
        assertEquals(ImportMusicScoreActivity::class.java.name, next.component!!.className)
        assertEquals(file.path, next.getStringExtra(ImportMusicScoreActivity.EXTRA_DATA))
        assertTrue(page.isFinishing)
    }

    @Test
    fun unsupportedFileTypeIsNotImported() {
        val file = File(app.cacheDir, "notes.docx").apply { writeText("x") }
        ImportMusicScoreActivity.open(app, UploadChannel.USER_UPLOAD, file.path, "test")
        // No activity is started for a .docx file.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun syncDownloadsARemoteScoreMissingLocally() {
        val bytes = pdf("remote.pdf").readBytes()
        // Seeds the remote copy under the key that the score's URL points at.
        UploadEndpoints.OBJECTS["shared/remote.pdf"] = mutableMapOf<String, Any>("bytes" to bytes, "mimeType" to "application/pdf")
        val score = score("remote", UploadEndpoints.storageHost() + "/shared/remote.pdf")

        openHome()

        // The download work is named by the score id.
        assertEquals(WorkInfo.State.SUCCEEDED, work(score.getString("id")).state)
        val local = File(app.getDownloadDir(), score.getString("fileName"))
        // The copy is written under the score's fileName, and it may appear after the work reports
        // success.
        until("the copy") { local.takeIf { it.exists() } }
        assertArrayEquals(bytes, local.readBytes())
    }

    @Test
    fun failedUploadIsReportedToTheListener() {
        // Without a session the upload cannot be signed.
        UserUtil.logout()
        var failure: String? = null
        uploadFileByUrl(pdf("out.pdf"), "music_score_cover", errorCallback = { _, _, message -> failure = message })
        // The error callback receives exactly this message.
        assertEquals("Sign failed!", until("the failure") { failure })
        // Nothing was stored under the file's name.
        assertTrue(UploadEndpoints.OBJECTS.keys.none { it.endsWith("out.pdf") })
    }

    @Test
    fun eachSavedTakeIsUploadedOnceAndMarkedInRoom() {
        // Each test's Application is a new process with its own files: the database opens afresh.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val score = score("recorded")
        val takes = listOf("take1.mp3", "take2.mp3").map { name ->
            File(app.cacheDir, name).apply { writeBytes(byteArrayOf(0x49, 0x44, 0x33, 3, 0, 0, 0, 0, 0, name[4].code.toByte())) }
        }

        // Each save syncs every row not uploaded yet; each take's upload is one work, named by its file.
        takes.forEach { saveRecord(app, score.getString("id"), it.path, 42000) }

        for (take in takes) assertEquals(WorkInfo.State.SUCCEEDED, work(take.name).state)
        val posted = UploadEndpoints.recordings(server)
        // Exactly two posts prove that each take was uploaded only once.
        assertEquals(2, posted.size)
        assertTrue(posted.all { it.getInt("duration") == 42000 })
        val stored = posted.map { UploadEndpoints.OBJECTS[it.getString("soundRecordingUrl").substringAfter("/oss/")]!!["bytes"] as ByteArray }
        // Arrays compare by identity and the posting order is not fixed, so both sides are
        // compared as sets of byte lists.
        assertEquals(takes.map { it.readBytes().toList() }.toSet(), stored.map { it.toList() }.toSet())
        // Every row in Room is marked uploaded.
        assertTrue(runBlocking { AppDatabase.getDatabase(app).recordDao().getAll() }.all { it.uploaded == 1 })
    }

    @Test
    fun sharedPdfIsAddedWithTheChosenInstrument() {
        val file = pdf("小奏鸣曲.pdf")
        // A share intent whose stream is the file's URI, as another app would send it.
        val share = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        // setClass routes the share to AddPdfActivity.
        val page = Robolectric.buildActivity(AddPdfActivity::class.java, share.setClass(app, AddPdfActivity::class.java)).setup().get()
        // The name is prefilled from the shared file's name without its suffix.
        assertEquals("小奏鸣曲", page.findViewById<EditText>(R.id.et_name).text.toString())
        page.findViewById<View>(R.id.ll_select).performClick()
        // Polls until the instrument flow layout has a chip labelled 吉他 and the click on it is
        // handled.
        until("instruments") { page.findViewById<View>(R.id.flow_layout).takeIf { clickText(it, "吉他") } }
        page.findViewById<View>(R.id.tv_import).performClick()
        Screens.show(page, "upload-add-pdf", page.findViewById(R.id.ll_select), page.findViewById(R.id.tv_import))

        val added = until("the score") { UploadEndpoints.scores(server).singleOrNull() }
        assertEquals("小奏鸣曲", added.getString("name"))
        assertEquals("吉他", added.getString("instrumentName"))
        // The page finishes once the import is done.
        until("the page to close") { page.takeIf { it.isFinishing } }
        // The shared file is copied into the download directory under the server's fileName.
        assertArrayEquals(file.readBytes(), File(app.getDownloadDir(), added.getString("fileName")).readBytes())
    }
}
