/*
 * Runs upload jobs end to end through real activities against the ApiServer started for each test
 * instance. Before each test the user signs in on the server, and the token and a local user are
 * stored. The uploaders' clients are then routed to that server, the network is marked online and
 * storage and media permissions are granted. The tests drive screens, pickers and a dialog with
 * Robolectric, poll with until for work done on other threads, and then check the server's score
 * rows and stored objects. After each test the server stops and the user is logged out.
 */
package com.dorrerix.konwrhythm.upload

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkInfo
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.mine.WebViewCertificationActivity
import com.dorrerix.konwrhythm.business.upload.UploadEntranceDialog
import com.dorrerix.konwrhythm.business.upload.score.UploadScoreActivity
import com.dorrerix.konwrhythm.data.entity.GuitarEditorEntity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.testing.UploadRun
import com.dorrerix.konwrhythm.utils.getDownloadDir
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quadevio.couple.photo.clipImage.ClipImageActivity
import jj.UserManager
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.UploadEndpoints
import standin.UserEndpoints
import java.io.File
import java.util.concurrent.TimeUnit

/** More upload jobs: a smart score imported with a picked cover, the guitar upload, the phone's videos, a failed download. */
@RunWith(RobolectricTestRunner::class)
class Upload2Test {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop()
     * ends.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppRun.startServer()
    /**
     * Set in logIn; the score rows the tests add carry it.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        val signIn = UserEndpoints.signIn(server, "13800000028")
        token = signIn.getString("token")
        BaseValue.saveToken(token)
        // Stores a local user under the server's user id; the name is not checked by these tests.
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "u28"))
        // Waits for the Application's uploaders to exist, then sends their example hosts to this
        // server; it must run after the app has started.
        UploadRun.start(app)
        // The app's download and upload work has a network constraint that WorkManager checks
        // before running it.
        UploadRun.online(app)
        // Granted up front so the album picker and the media list read files without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun stop() {
        // Stops the server before logging out, the reverse order of logIn.
        server.stop()
        UserUtil.logout()
    }

    /**
     * Returns the first non-null value, so one call both waits and fetches. It runs 300 rounds of
     * 20 ms sleep plus 50 ms of looper time, about 6 s real and 15 s looper.
     */
    private fun <T> until(what: String, done: () -> T?): T {
        repeat(300) {
            done()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Unlike visibility-aware walks, this includes hidden views; EditText counts as a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches depth-first for a view with exactly this text. It then climbs until some view's
     * performClick returns true, meaning a listener handled it. A match with no such ancestor
     * returns false, and the search goes on in later siblings.
     */
    private fun clickText(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var view: View? = root
            while (view != null && !view.performClick()) view = view.parent as? View
            return view != null
        }
        return root is ViewGroup && (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
    }

    /** The activity [from] started for a result, answered with [data]. */
    private fun answer(from: Activity, data: android.content.Intent?): android.content.Intent {
        // Each call pops one started-for-result intent and answers it with RESULT_OK and data. The
        // intent is returned so the caller can check which screen was asked for.
        val started = until("a picker") { shadowOf(from).nextStartedActivityForResult }.intent
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, data)
        return started
    }

    @Test
    fun musicXmlWithAPickedCoverIsStoredAsASmartScore() {
        // Kept in the cache folder, which the page clears once the score is added, as the check at
        // the end shows.
        val xml = File(app.cacheDir, "卡农.musicxml").apply { writeText("<score-partwise version=\"3.1\"><part-list/></score-partwise>") }
        // Read now because the file is gone by the time the upload is compared.
        val xmlText = xml.readText()
        // A 40x30 JPEG that the album picker returns as the chosen photo.
        val photo = File(app.cacheDir, "cover.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // A bare activity to start from, since open needs an Activity to launch the page.
        val from = Robolectric.buildActivity(Activity::class.java).create().get()
        ImportMusicScoreActivity.open(from, UploadChannel.USER_UPLOAD, xml.path, "test")
        val page = Robolectric.buildActivity(ImportMusicScoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // Draining the queue means the answer calls below see only the album and crop starts.
        while (shadowOf(page).nextStartedActivityForResult != null) Unit // only the page's own start is queued
        // The cover: the album (picker dialog, system gallery), then the crop screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button takes one tap a second
        page.findViewById<View>(R.id.ivEditCover).performClick()
        until("the picker dialog") { ShadowDialog.getLatestDialog() }.findViewById<View>(com.dorrerix.photopicker.R.id.pickPhotoBtn).performClick()
        // The first result request is the album pick, answered with the photo's file URI. The
        // second is the crop screen, answered with no data.
        assertEquals(android.content.Intent.ACTION_PICK, answer(page, android.content.Intent().setData(Uri.fromFile(photo))).action)
        assertEquals(ClipImageActivity::class.java.name, answer(page, null).component!!.className)
        // The cropped cover is uploaded as an image/jpeg object; its key later forms the expected
        // coverUrl.
        val cover = until("the cover") { UploadEndpoints.OBJECTS.entries.firstOrNull { it.value["mimeType"] == "image/jpeg" } }

        // Instruments load asynchronously; takeIf yields null until the tap on that text is
        // handled, so until keeps retrying.
        until("instruments") { page.findViewById<View>(R.id.instrument_layout).takeIf { clickText(it, "古筝") } }
        page.findViewById<View>(R.id.tv_difficulty_3).performClick()
        // Waits past the one-tap-a-second guard before tapping complete.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        page.findViewById<View>(R.id.btn_complete).performClick()
        Screens.show(page, "upload2-smart-import")

        // singleOrNull waits until exactly one score row exists.
        val added = until("the score") { UploadEndpoints.scores(server).singleOrNull() }
        assertEquals("卡农", added.getString("name"))
        assertTrue(added.getBoolean("smartScore"))
        assertEquals("musicxml", added.getString("format"))
        // The cover URL is the storage host, a slash, and the cover object's key.
        assertEquals(UploadEndpoints.storageHost() + "/" + cover.key, added.getString("coverUrl"))
        // The stored object's key is the part of musicScoreUrl after "/oss/".
        val score = UploadEndpoints.OBJECTS[added.getString("musicScoreUrl").substringAfter("/oss/")]!!
        assertEquals(xmlText, String(score["bytes"] as ByteArray))
        until("the page to close") { page.takeIf { it.isFinishing } }
        assertFalse(xml.exists()) // the page clears the cache folder once the score is added
    }

    @Test
    fun aGuitarEditorScoreGoesThroughTheImportFormAsASmartScore() {
        val content = "<score-partwise version=\"3.1\"><part-list><score-part id=\"P1\"><part-name>Guitar</part-name></score-part></part-list></score-partwise>"
        // Started from the application context, so the intent is queued on the application's
        // shadow.
        UploadScoreActivity.startFromGuitar(app, GuitarEditorEntity(content = content, musicName = "晴天", singerName = "周杰伦", capo = 2))
        val page = Robolectric.buildActivity(UploadScoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The upload page forwards the guitar content to the import form and finishes itself.
        val form = until("the import form") { shadowOf(page).nextStartedActivity }
        assertTrue(page.isFinishing)
        val import = Robolectric.buildActivity(ImportMusicScoreActivity::class.java, form).setup().get()
        // The form is prefilled with the guitar entry's music name.
        assertEquals("晴天", import.findViewById<EditText>(R.id.edit_music_name).text.toString())
        until("instruments") { import.findViewById<View>(R.id.instrument_layout).takeIf { clickText(it, "古筝") } }
        import.findViewById<View>(R.id.tv_difficulty_2).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button takes one tap a second
        import.findViewById<View>(R.id.btn_complete).performClick()

        val added = until("the score") { UploadEndpoints.scores(server).singleOrNull() }
        assertEquals("晴天", added.getString("name"))
        assertTrue(added.getBoolean("smartScore"))
        // Scores that come from the guitar editor are tagged with the guitar upload channel.
        assertEquals(UploadChannel.UPLOAD_GUITAR.int, added.getInt("uploadChannel"))
        // The uploaded object holds exactly the guitar editor's XML.
        assertEquals(content, String(UploadEndpoints.OBJECTS[added.getString("musicScoreUrl").substringAfter("/oss/")]!!["bytes"] as ByteArray))
    }

    /** The phone's media store: two newest rows, a video and a photo filed among the videos; a row's uri gives that row. */
    class PhoneMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // Two rows: id 7, lesson.mp4, duration 3000, and id 8, sheet.jpg, duration 0. A uri
            // whose last segment is "media" gets both rows; one ending in "8" gets only the photo
            // row.
            val rows = listOf(arrayOf<Any>(7L, "lesson.mp4", 3000), arrayOf<Any>(8L, "sheet.jpg", 0))
                .filter { uri.lastPathSegment == "media" || it[0].toString() == uri.lastPathSegment }
            val columns = listOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION)
            // Projection columns outside the three are dropped, and a null projection asks for all
            // three.
            val asked = projection?.filter { it in columns } ?: columns
            // Each row's values are put in the asked order by their index in columns.
            return MatrixCursor(asked.toTypedArray()).apply { rows.forEach { row -> addRow(asked.map { row[columns.indexOf(it)] }) } }
        }
        /**
         * Only row 7 reports a video type; every other uri is image/jpeg, which marks the photo
         * apart from the video.
         */
        override fun getType(uri: Uri): String = if (uri.lastPathSegment == "7") "video/mp4" else "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun uploadEntranceListsOnlyThePhonesVideos() {
        // Registered under MediaStore's authority, so resolver queries for the media store reach
        // PhoneMedia.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, PhoneMedia())
        // Hosts the dialog.
        val page = Robolectric.buildActivity(WebViewCertificationActivity::class.java).setup().get()
        val dialog = UploadEntranceDialog.createWithAllTabs(page, false)
        dialog.showPopupWindow()
        // Tab 1 selects the media page.
        dialog.contentView.findViewById<TabLayout>(R.id.importHeaderTab).getTabAt(1)!!.select()
        // Read on each call, since the fragment and its view appear only after the tab is shown.
        val media = { page.supportFragmentManager.fragments.firstOrNull { it is bi.MediaFragment }?.view }
        // Only "7" may be listed: the photo row filed among the videos is left out.
        val shown = until("the videos") { media()?.let { texts(it.findViewById(R.id.scroll_view)) }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("7"), shown)
        // Swiped back to the first page, the user taps the media tab again.
        val pager = dialog.contentView.findViewById<ViewPager2>(R.id.uploadPager)
        // Moves the pager back to page 0 as a swipe would.
        pager.currentItem = 0
        ShadowLooper.idleMainLooper()
        // Tapping the already-selected tab must still move the pager back to page 1.
        dialog.contentView.findViewById<TabLayout>(R.id.importHeaderTab).getTabAt(1)!!.view.performClick()
        assertEquals(1, pager.currentItem)
        // Dismisses the dialog and lets its teardown run before the test ends.
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun syncDownloadOfAMissingObjectFailsAndLeavesNoFile() {
        // The URL names an object that the server never stored, so its download fails.
        val score = JSONObject().put("id", "s-gone").put("fileName", "f-gone").put("name", "gone").put("token", token)
            .put("musicScoreUrl", UploadEndpoints.storageHost() + "/shared/gone.pdf")
        UploadEndpoints.scores(server).add(score)

        val from = Robolectric.buildActivity(Activity::class.java).create().get()
        MainActivity.start(from, 1)
        // Setting up home starts the sync, which enqueues unique work named after the score id.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup()

        // Waits until that work ends; it must end FAILED.
        assertEquals(WorkInfo.State.FAILED, UploadRun.finishedWork(app, "s-gone").state)
        // Gives the main looper one more second before the file check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The failed download leaves no file under the score's fileName.
        assertFalse(File(app.getDownloadDir(), "f-gone").exists())
    }
}
