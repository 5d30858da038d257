/*
 * Tests the PDF score pages under Robolectric with a local test server, a shadow for the scan PDF
 * processor and the upload helpers. Scores are put on the server either as the user's own uploads,
 * with a generated three-page PDF in object storage, or as library scores collected into the
 * user's folder. Each score is opened by tapping it on the home screen's scores tab and building
 * whatever activity that tap starts. The Flutter page is driven over its PdfScoreApi message
 * channels for renaming and recording. The native page, on once the user is on the server's native
 * list and the debug mode is refreshed, is checked for paging, its popup, marks and practice
 * timers.
 */
package com.dorrerix.konwrhythm.pdf

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.score.NameActivity
import com.dorrerix.konwrhythm.business.score.pdf.FlutterPdfScoreActivity
import com.dorrerix.konwrhythm.business.score.pdf.PdfScoreActivity
import com.dorrerix.konwrhythm.business.score.pdf.updateDebugMode
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.MarkLayout
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.db.AppDatabase
import com.dorrerix.konwrhythm.db.RecordEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.mine.RecordActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.ScanPdfProcessorShadow
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.testing.UploadRun
import com.idlefish.flutterboost.FlutterBoost
import com.lowagie.text.Document
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import jj.UserManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pdfconfig.PageMode
import qi.MarkRepository
import recorder.AudioRecorder
import repository.PdfProfileRepository
import standin.LibraryEndpoints
import standin.PdfEndpoints
import standin.UploadEndpoints
import standin.UserEndpoints
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The PDF score viewers opened from the home screen's score list: the Flutter page with its host
 * API, the native page (turned on by the server's debug_pdf list) with its paging modes and marks,
 * and the rename screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanPdfProcessorShadow::class])
class PdfScoreTest {

    private val server = AppRun.startServer()
    /**
     * Both are set in signIn(). The user id names the storage paths, and the token ties
     * server-side scores to this user.
     */
    private lateinit var userId: String
    private lateinit var token: String

    @Before
    fun signIn() {
        val signIn = UserEndpoints.signIn(server, "13800000606")
        token = signIn.getString("token")
        BaseValue.saveToken(token)
        userId = signIn.getJSONObject("user").getString("userId")
        UserManager.updateUser(UserEntity(userId = userId, name = signIn.getJSONObject("user").getString("name")))
    }

    @After
    fun stop() {
        // A second of idling lets work the test started finish while the server is still up. The
        // finally block resets state even if that idling throws.
        try {
            idle(1000)
        } finally {
            // The flag is set on the class rather than on a page, so it is switched off here
            // instead of being left for the next test.
            PdfScoreActivity.nativePdfEnabled = false
            server.stop()
            UserUtil.logout()
        }
    }

    /**
     * Runs ms of looper time in 50 ms slices, each after a 10 ms real sleep. For example,
     * idle(1000) is 20 slices with 200 ms of sleep.
     */
    private fun idle(ms: Long) {
        repeat((ms / 50).toInt()) { Thread.sleep(10); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /**
     * Up to 150 rounds (3 s of sleep, 15 s of looper time), naming what in the failure message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(150) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Collects root and its descendants depth first into one shared list. A view that is not
     * VISIBLE is skipped with its whole subtree.
     */
    private fun views(root: View, into: MutableList<View> = mutableListOf()): List<View> {
        if (root.visibility != View.VISIBLE) return into
        into += root
        if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), into)
        return into
    }

    /**
     * True if any visible TextView shows exactly text.
     */
    private fun shown(activity: Activity, text: String) =
        views(activity.window.decorView).any { it is TextView && it.text.toString() == text }

    /**
     * performClick must return true, meaning a click listener ran; the last idle runs what the
     * click posted.
     */
    private fun tap(view: View) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS) // past the click debounce
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    /** The home screen's scores tab, then a tap on the score's cover: the intent the list starts. */
    private fun openFromScoreList(name: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // The scores tab is found by id among the visible views.
        tap(views(main.window.decorView).first { it.id == R.id.tabScoreLayout })
        // The failure message is built before the wait starts, so it lists the texts shown at that
        // moment.
        waitFor("the score $name " + views(main.window.decorView).filterIsInstance<TextView>().map { it.text }) { shown(main, name) }
        // The row is the parent of the TextView showing the name, and its cover image is what
        // opens the score.
        val row = views(main.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == name }.parent as View
        tap(row.findViewById(R.id.iv_instrument))
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Writes an A4 PDF in memory with the com.lowagie library, three paragraphs each followed by
     * newPage, so the viewer lists three pages.
     */
    private fun threePagePdf(): ByteArray = ByteArrayOutputStream().also { out ->
        val document = Document(PageSize.A4)
        PdfWriter.getInstance(document, out)
        document.open()
        repeat(3) { document.add(Paragraph("page ${it + 1}")); document.newPage() }
        document.close()
    }.toByteArray()

    /** The native page for a score the user added (its PDF in the server's storage). */
    private fun openNativePage(): PdfScoreActivity = open(nativePageIntent())

    /** What the score list opens for that score. */
    private fun nativePageIntent(): Intent {
        // Putting the user on the native list and refreshing the debug mode makes the list open
        // this score in PdfScoreActivity, as checked below.
        PdfEndpoints.nativePdfUsers(server).add(userId)
        runBlocking { updateDebugMode() }
        // OBJECTS is the server's object storage keyed by path; the PDF is stored at the path the
        // score's musicScoreUrl points to.
        UploadEndpoints.OBJECTS["$userId/etude.pdf"] = mutableMapOf<String, Any>("bytes" to threePagePdf(), "mimeType" to "application/pdf")
        UploadEndpoints.scores(server).add(JSONObject().put("id", "s-etude").put("fileName", "etude.pdf")
            .put("name", "练习曲").put("format", "pdf").put("musicScoreUrl", UploadEndpoints.storageHost() + "/$userId/etude.pdf")
            .put("token", token))
        UploadRun.online(RuntimeEnvironment.getApplication()) // the list's sync queues the file's download
        val intent = openFromScoreList("练习曲")
        assertEquals(PdfScoreActivity::class.java.name, intent.component!!.className)
        return intent
    }

    /**
     * Builds the native page, then waits until its list adapter holds the three generated pages,
     * and idles 500 ms more.
     */
    private fun open(intent: Intent): PdfScoreActivity {
        val page = Robolectric.buildActivity(PdfScoreActivity::class.java, intent).setup().get()
        waitFor("the pages") { page.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 3 }
        idle(500)
        return page
    }

    /** The Dart page asks for a rename; the name screen opens with [from], the user types [to]; returns the page's answer. */
    private fun rename(page: Activity, from: String, to: String): Any? {
        var reply: Any? = null
        // Sends a null message on the startRename channel, as the Dart side would; the reply
        // callback stores the page's answer.
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_knowrhythm.PdfScoreApi.startRename", StandardMessageCodec.INSTANCE)
            .send(null) { reply = it }
        // The page started the name screen for a result, with the current name in its intent.
        val nameIntent = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(from, nameIntent.getStringExtra(NameActivity.EXTRA_NAME))
        val name = Robolectric.buildActivity(NameActivity::class.java, nameIntent).setup().get()
        name.findViewById<EditText>(R.id.edit_text).setText(to)
        tap(name.findViewById(R.id.tv_finish))
        assertTrue(name.isFinishing)
        // Hands the name screen's result back to the page, which answers the pending channel call;
        // reply is read only after this.
        shadowOf(page).receiveResult(nameIntent, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        return reply
    }

    @Test
    fun aScoreTheUserAddedOpensTheFlutterPageAndIsRenamedOnTheServer() {
        // Only the score's record on the server; no PDF is put in storage for this test.
        UploadEndpoints.scores(server).add(JSONObject().put("id", "s-etude").put("fileName", "etude.pdf")
            .put("name", "练习曲").put("format", "pdf").put("token", token))
        val page = Robolectric.buildActivity(FlutterPdfScoreActivity::class.java, openFromScoreList("练习曲")).setup().get()
        assertFalse(page.isFinishing)
        // The page answers the rename with a list holding the new name.
        assertEquals(listOf("练习曲二"), rename(page, "练习曲", "练习曲二"))
        // The server gets the new name after the answer, so it is polled.
        waitFor("the rename on the server") { UploadEndpoints.scores(server).single().getString("name") == "练习曲二" }
    }

    @Test
    fun aFolderScoreTakenOutOnTheNativePageGoesBackInByItsLibraryId() {
        PdfEndpoints.nativePdfUsers(server).add(userId)
        runBlocking { updateDebugMode() }
        UploadEndpoints.OBJECTS["$userId/march.pdf"] = mutableMapOf<String, Any>("bytes" to threePagePdf(), "mimeType" to "application/pdf")
        // Collects library score c03 into the user's folder and points its URL at the stored PDF.
        LibraryEndpoints.collect(server, userId, "c03").put("musicScoreUrl", UploadEndpoints.storageHost() + "/$userId/march.pdf")
        UploadRun.online(RuntimeEnvironment.getApplication())
        val page = open(openFromScoreList("土耳其进行曲"))
        // The first tap takes the score out of the folder.
        tap(page.findViewById(R.id.iv_add_folder))
        // The user taps again once the page shows the score out of the folder.
        waitFor("the score out of the folder") {
            // The server folder must be empty and the button no longer selected before the second
            // tap.
            LibraryEndpoints.folder(server, userId).isEmpty() && !page.findViewById<View>(R.id.iv_add_folder).isSelected
        }
        tap(page.findViewById(R.id.iv_add_folder))
        // The second tap puts it back under its library id c03.
        waitFor("the score back in the folder") { LibraryEndpoints.folder(server, userId).singleOrNull()?.getString("libScoreId") == "c03" }
    }

    @Test
    fun aFolderScoreOpensTheFlutterPageWhichRenamesItThroughTheNameScreen() {
        // No native-list entry and no stored PDF here; the assertion below checks that this folder
        // score opens the Flutter page.
        LibraryEndpoints.collect(server, userId, "c03")
        val intent = openFromScoreList("土耳其进行曲")
        assertEquals(FlutterPdfScoreActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FlutterPdfScoreActivity::class.java, intent).setup().get()
        // The Flutter page hosts its content as a fragment tagged SmartScoreActivity.TAG.
        assertNotNull(page.supportFragmentManager.findFragmentByTag(SmartScoreActivity.TAG))
        Screens.show(page, "pdf-flutter")

        assertEquals(listOf("土耳其进行曲（简易版）"), rename(page, "土耳其进行曲", "土耳其进行曲（简易版）"))
        waitFor("the rename on the server") {
            // The rename reaches the folder record on the server after the page's answer.
            LibraryEndpoints.folder(server, userId).single().getString("name") == "土耳其进行曲（简易版）"
        }
    }

    @Test
    fun aTakeRecordedOnTheFlutterPageIsSavedInMillisecondsAndUploadedByItsWorker() {
        // Each test's Application is a new process with its own files: the database opens afresh.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        // Sets up the upload helpers for this application and puts them online before the page
        // opens, so the take's upload can run.
        UploadRun.start(app)
        UploadRun.online(app)
        LibraryEndpoints.collect(server, userId, "c03")
        val page = Robolectric.buildActivity(FlutterPdfScoreActivity::class.java, openFromScoreList("土耳其进行曲")).setup().get()
        // Granted after the page is built but before recording starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val api = "dev.flutter.pigeon.flutter_knowrhythm.PdfScoreApi"
        // send(null) on a named PdfScoreApi channel, as the Dart side calls the host API; replies
        // are ignored.
        fun send(method: String) = BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "$api.$method", StandardMessageCodec.INSTANCE).send(null)

        send("onRecordStart")
        // The recorder's path is set once recording has started.
        waitFor("the recorder") { AudioRecorder.getRecordPath().isNotEmpty() }
        // The microphone's take (Robolectric's recorder writes no file); the page counts it for about 2.5 s.
        val take = File(AudioRecorder.getRecordPath()).apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        // Twenty-five rounds of 100 ms real sleep, about 2.5 s, each running the looper so the
        // page's counter advances.
        repeat(25) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        // Stopping brings up the result dialog with the take's duration.
        send("onRecordStop")
        ShadowLooper.idleMainLooper()
        val result = ShadowDialog.getLatestDialog()
        Screens.show(result, "pdf-record-result", *listOf(R.id.tvDuration, R.id.playBtn, R.id.seek_bar, R.id.deleteBtn,
            R.id.recordBtn, R.id.saveBtn).map { result.findViewById<View>(it) }.toTypedArray())
        // Read before saving, to compare with the saved row below.
        val shown = result.findViewById<TextView>(R.id.tvDuration).text.toString()
        tap(result.findViewById(R.id.saveBtn))
        // The saved-take notice leads to the recordings.
        val saved = ShadowDialog.getLatestDialog()
        Screens.show(saved, "pdf-take-saved", saved.findViewById(R.id.contentLayout))
        tap(saved.findViewById(R.id.contentLayout))
        // Takes started intents from the page until one is the recordings screen. any() stops at
        // the first match, and the sequence ends at null.
        assertTrue(generateSequence { shadowOf(page).nextStartedActivity }.any { it.component?.className == RecordActivity::class.java.name })

        var row: RecordEntity? = null
        // Polls the database until exactly one recording row exists, keeping it in row.
        waitFor("the saved take") { runBlocking { AppDatabase.getDatabase(page).recordDao().getAll() }.singleOrNull()?.also { row = it } != null }
        // The saved duration is accepted as 2000, 3000 or 4000 ms, whole seconds around the
        // roughly 2.5 s recorded.
        assertTrue(row.toString(), row!!.duration in listOf(2000, 3000, 4000))
        // The dialog shows the take's own length.
        assertEquals("00:0${row!!.duration / 1000}", shown)
        // The take's upload work, found by the file name, must have succeeded.
        assertEquals(WorkInfo.State.SUCCEEDED, UploadRun.finishedWork(app, take.name).state)
        val posted = UploadEndpoints.recordings(server).single()
        // The posted recording is tied to library score c03 and carries the same millisecond
        // duration.
        assertEquals("c03", posted.getString("musicScoreId"))
        assertEquals(row!!.duration, posted.getInt("duration"))
    }

    @Test
    fun theNameScreenRefusesAnEmptyName() {
        val name = Robolectric.buildActivity(NameActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NameActivity::class.java).putExtra(NameActivity.EXTRA_NAME, "晴天")).setup().get()
        assertEquals("重命名", name.findViewById<TextView>(R.id.tv_title).text.toString())
        // Spaces only, which the name screen must treat as empty.
        name.findViewById<EditText>(R.id.edit_text).setText("   ")
        tap(name.findViewById(R.id.tv_finish))
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast())
        // The screen stays open after showing the toast.
        assertFalse(name.isFinishing)
    }

    @Test
    fun aNativePageClosedWithinItsFirstSecondLeavesNoPracticeTimerRunning() {
        // Counts live threads whose names start with Timer-, the default name java.util.Timer
        // gives its thread.
        val timers = { Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("Timer-") } }
        val intent = nativePageIntent()
        // Counted after the score is set up, so only threads the page starts are compared.
        val before = timers()
        // Creates, starts and resumes the page, then destroys it at once, within its first second.
        Robolectric.buildActivity(PdfScoreActivity::class.java, intent).setup().destroy()
        // Passes once the count is back to what it was before the page.
        waitFor("the practice timers to stop") { timers() == before }
    }

    @Test
    fun theNativePageSwitchesBetweenScrollingAndPaging() {
        val page = openNativePage()
        Screens.show(page, "pdf-native", page.findViewById(R.id.iv_more), page.findViewById<View>(R.id.pdfBottomView).findViewById(R.id.ivPlay))
        val list = page.findViewById<RecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
        assertEquals(LinearLayoutManager.VERTICAL, list.orientation)
        val bottom = page.findViewById<View>(R.id.pdfBottomView)

        // One tap makes the list horizontal and paging the stored default mode.
        tap(bottom.findViewById(R.id.switchBtn))
        assertEquals(LinearLayoutManager.HORIZONTAL, list.orientation)
        assertEquals(PageMode.SWITCH, PageMode.defaultMode())
        assertEquals("已开启翻页模式", ShadowToast.getTextOfLatestToast())

        // A second tap returns to vertical scrolling, also stored as the default.
        tap(bottom.findViewById(R.id.switchBtn))
        assertEquals(LinearLayoutManager.VERTICAL, list.orientation)
        assertEquals(PageMode.SCROLL, PageMode.defaultMode())
    }

    @Test
    fun theNativePagesMorePopupShowsItsActionsAndSwitchesTheMarksOff() {
        val page = openNativePage()
        tap(page.findViewById(R.id.iv_more))
        // The popup is recorded on the application's shadow as its latest popup window.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val more = popup.contentView
        assertTrue(Screens.show(popup, "pdf-more", more.findViewById(R.id.switch_container), more.findViewById(R.id.switch_toggle),
            more.findViewById(R.id.action_button_3)).containsAll(listOf("显示删改痕迹", "微信", "复制链接")))
        // Turns showing the marks off; the setting is stored in the PDF profile of score s-etude.
        more.findViewById<View>(R.id.switch_toggle).performClick()
        assertFalse(PdfProfileRepository.getPdfProfile("s-etude").showMarker)
    }

    @Test
    fun aMarkDrawnWithThePaintIsSavedAndShowsWhenTheScoreOpensAgain() {
        val page = openNativePage()
        // The mark button opens the mark layout over the pages.
        tap(page.findViewById<View>(R.id.pdfBottomView).findViewById(R.id.markBtn))
        idle(500) // the list lays its pages out again for marking
        val marks = page.findViewById<MarkLayout>(R.id.markLayout)
        // Selects the paint tool before drawing.
        tap(marks.findViewById(R.id.paintBtn))

        // A stroke across the first page, a finger on the page list.
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page's item view, whose paint layer should take the stroke.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val at = IntArray(2).also { first.findViewById<View>(R.id.pdf_paint_layout).getLocationInWindow(it) }
        // Both positions are in window coordinates; their difference places the touch inside the
        // paint layer, relative to the list.
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // Down, two moves and up at offsets 20, 60, 100 and 140 px on both axes from the layer's
        // corner, each at that many ms after the start. For example, the first move is at the
        // corner plus 60 px and time plus 60.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 140f)
            .forEach { (action, d) ->
                val event = MotionEvent.obtain(time, time + d.toLong(), action, at[0] - origin[0] + d, at[1] - origin[1] + d, 0)
                // Sent to the list as a finger would touch it, not to the paint layer directly.
                list.dispatchTouchEvent(event)
                event.recycle()
            }
        tap(marks.findViewById(R.id.finishBtn))
        // The mark layout hides once saving has finished.
        waitFor("the marks saved") { marks.visibility == View.GONE }
        // Page 0 of score s-etude now has a stored paint bitmap.
        assertNotNull(MarkRepository.get("s-etude", 0)?.paintBitmap)
        page.finish()

        // Opened again, the first page shows the drawing on its paint layer.
        val again = open(page.intent)
        // Reopened with the first page's intent; its first page's paint layer must carry the saved
        // drawing as its foreground.
        val paint = again.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.pdf_paint_layout)
        assertNotNull(paint.foreground)
    }
}
