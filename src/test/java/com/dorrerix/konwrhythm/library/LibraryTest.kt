/*
 * Robolectric tests of the home screen's library features against the local server's seeded
 * library. They check shown texts, fragment states and the server's stored data. Before each test,
 * a fixed phone number signs in, the token and user are saved and the selected instrument is set;
 * after each test, the server is stopped and the user is logged out. The helpers walk the visible
 * view tree to read texts, tap views by text or id, list nested fragments and follow started
 * activities. waitFor polls between looper runs and, on timeout, reports the texts and fragment
 * states of the activity that was inspected last.
 */
package com.dorrerix.konwrhythm.library

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.home.ScoreFragment
import com.dorrerix.konwrhythm.home.TextbookFragment
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.library.detail.CollectionDetailBaseActivity
import com.dorrerix.konwrhythm.library.detail.CollectionType
import com.dorrerix.konwrhythm.library.nomarl.LibraryNormalFragment
import com.dorrerix.konwrhythm.library.search.SearchActivity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dorrerix.konwrhythm.business.library.collection.detail.CollectionDetailActivity
import com.dorrerix.konwrhythm.library.textbook.TextbookDetailActivity
import com.dorrerix.konwrhythm.manager.ConfigManager
import com.dorrerix.konwrhythm.utils.getDownloadDir
import com.dorrerix.konwrhythm.utils.recordPath
import com.dorrerix.konwrhythm.db.AppDatabase
import kotlinx.coroutines.runBlocking
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.ui.ShareDialog
import jj.UserManager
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
import org.robolectric.shadows.ShadowMediaPlayer
import standin.CommonEndpoints
import standin.LibraryEndpoints
import standin.UploadEndpoints
import standin.UserEndpoints
import java.io.File
import java.net.URI
import java.util.Properties
import java.util.concurrent.TimeUnit

/**
 * The library side from the home screen, against the stand-in server's seeded library
 * (stubs/standin/library.json): the home screen's start-up work, the library tab, the
 * collection and textbook pages, and the user's scores and textbooks.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * A new server starts for each test instance; stop() shuts it down after the test.
     */
    private val server = AppRun.startServer()
    /**
     * userId is set in signIn and used by the tests to read that user's folder, favorites and
     * textbooks from the server state.
     */
    private lateinit var userId: String

    @Before
    fun signIn() {
        val signIn = UserEndpoints.signIn(server, "13800000105")
        BaseValue.saveToken(signIn.getString("token"))
        userId = signIn.getJSONObject("user").getString("userId")
        UserManager.updateUser(UserEntity(userId = userId, name = signIn.getJSONObject("user").getString("name")))
        // The instrument is stored before any home screen is built, so the library tab opens on
        // that instrument's tabs.
        BaseValue.save("select_instrument", "钢琴")
    }

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /** Lets timers and requests run until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The helper polls up to 150 rounds of 20 ms sleep plus 100 ms of looper time, about 3 s
        // of wall time and 15 s of looper time.
        repeat(150) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // The failure message lists the texts of shownActivity and, for a FragmentActivity, every
        // nested fragment's class and lifecycle state.
        throw AssertionError("timed out waiting for $what; shown: " + shownActivity?.let { texts(it) } +
            (shownActivity as? FragmentActivity)?.let { a -> fragments(a).map { it.javaClass.simpleName + ":" + it.lifecycle.currentState } })
    }

    /**
     * shownActivity is set each time texts() reads an activity, so it always holds the last
     * activity inspected.
     */
    private var shownActivity: Activity? = null

    /**
     * The walk is depth-first and pre-order. It skips any view that is not VISIBLE along with its
     * whole subtree, so hidden text is never found or tapped.
     */
    private fun views(root: View, into: MutableList<View> = mutableListOf()): List<View> {
        if (root.visibility != View.VISIBLE) return into
        into += root
        if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), into)
        return into
    }

    /**
     * Calling texts also records the activity in shownActivity, which waitFor uses in its timeout
     * message.
     */
    private fun texts(activity: Activity) =
        views(activity.also { shownActivity = it }.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun shown(activity: Activity, text: String) = text in texts(activity)

    /** Taps the view that shows this text (or its nearest clickable parent). */
    private fun tap(activity: Activity, text: String) {
        // first throws if no visible TextView shows exactly this text. The loop then climbs
        // parents until it reaches a clickable view; it fails with a cast error if it passes the
        // root.
        var view: View = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        // The looper clock is advanced 1.1 s first, so that a tap shortly after an earlier one is
        // not swallowed by the debounce.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS) // past the click debounce
        assertTrue(view.performClick())
        // Idling afterwards runs the work the click posted, such as a started activity or a
        // fragment change.
        ShadowLooper.idleMainLooper()
    }

    /** Taps the first shown view with this id (or its nearest clickable parent). */
    private fun tap(activity: Activity, id: Int) {
        // This matches the first visible view in tree order with this id, so a list row's id picks
        // its topmost row.
        var view: View = views(activity.window.decorView).first { it.id == id }
        while (!view.isClickable) view = view.parent as View
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    /**
     * The given intent is retargeted at MainActivity, which keeps any action, type and extras it
     * carries.
     */
    private fun home(intent: Intent = Intent()): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()

    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // nextStartedActivity consumes the intent, so each started activity can be opened only
        // once. The assertion fails if the last start was of a different class.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * The library tab counts as loaded once the seeded score "晴天" is shown.
     */
    private fun homeOnLibrary(): MainActivity = home().also { main -> waitFor("the first tab's scores") { shown(main, "晴天") } }

    @Test
    fun homeShowsThePopupReportsItFetchesTheConfigAndClearsExpiredDownloads() {
        CommonEndpoints.popups(server).add(JSONObject().put("id", "popup-1").put("content", "新曲上架").put("right", "知道了"))
        // The config value is sent as the Int 60,000; ConfigManager is expected to hold it as a
        // Long.
        server.state["config"] = JSONObject().put("practiceConfig", JSONObject().put("practiceDefinedMinCost", 60_000))
        val downloads = KnowrhythmApplication.instance.getDownloadDir().apply { mkdirs() }
        // The file's last-modified time is set 40 days back, and it is expected to be removed
        // while the new file stays.
        val expired = File(downloads, "library-old.pdf").apply { writeText("%PDF"); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40)) }
        val recent = File(downloads, "library-new.pdf").apply { writeText("%PDF") }

        home()

        waitFor("the popup's report") { CommonEndpoints.popupReports(server).isNotEmpty() }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(views(dialog.window!!.decorView).any { it is TextView && it.text.toString() == "新曲上架" })
        // The first report the server stored carries action 0.
        assertEquals(0, CommonEndpoints.popupReports(server)[0].getInt("action"))
        waitFor("the expired download's removal") { !expired.exists() }
        assertTrue(recent.exists())
        waitFor("the config") { ConfigManager.practiceDefinedMinCost == 60_000L }
    }

    @Test
    fun aPdfSharedIntoTheAppOpensTheImportOnTheScoresTab() {
        val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "shared.pdf").apply { writeText("%PDF") }
        // The PDF is shared into the app through an ACTION_SEND intent whose stream extra is a
        // file Uri.
        val main = home(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf)))

        val next = shadowOf(main).nextStartedActivity
        assertEquals(ImportMusicScoreActivity::class.java.name, next.component!!.className)
        // Page 1 of the home ViewPager2 is the scores tab.
        assertEquals(1, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun libraryTabShowsTheInstrumentsTabsAndCollectsAScore() {
        val main = homeOnLibrary()
        Screens.show(main, "library-1-tab", main.findViewById(R.id.ll_instrument), main.findViewById(R.id.tv_search))
        assertTrue(texts(main).containsAll(listOf("钢琴", "流行", "古典", "精选", "教材")))

        val name = views(main.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "晴天" }
        // The loop climbs from the name's view to the first ancestor that contains a tv_collecting
        // view, which is taken as the score's row.
        val row = generateSequence(name as View) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_collecting) != null }
        row.findViewById<View>(R.id.tv_collecting).performClick()

        // Collecting the row adds its library score p01 to this user's folder on the server.
        waitFor("the score in the folder") { LibraryEndpoints.folder(server, userId).any { it.getString("libScoreId") == "p01" } }
    }

    @Test
    fun libraryListLoadsItsSecondPageAndStopsAtTheEnd() {
        val main = homeOnLibrary()
        val list = views(main.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.adapter is LibraryAdapter }
        // The first page holds 20 scores.
        assertEquals(20, list.adapter!!.itemCount)
        // Each round scrolls to the last item. The first round loads the second page of 4,
        // bringing the list to 24; the later rounds must not grow it.
        repeat(3) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            waitFor("the list to settle") { list.adapter!!.itemCount == 24 }
        }
        assertEquals(24, list.adapter!!.itemCount)
    }

    @Test
    fun aFailedListShowsTheErrorViewAndRetryLoadsIt() {
        val main = homeOnLibrary()
        // With the server down, switching to the classic tab makes its list request fail.
        server.stop()
        tap(main, "古典")
        // This is a function rather than a value, because the classic tab's fragment is created
        // only after the tap and can be replaced later.
        val classic = { fragments(main).filterIsInstance<LibraryNormalFragment>().firstOrNull { it.arguments?.getString("extra_tab_id") == "classic" } }
        waitFor("the classic tab's error view") { classic()?.view?.findViewById<View>(R.id.error_view)?.isVisible == true }
        // The server restarts on the port of apiHost from the app's config.properties, so the
        // app's requests reach it again.
        server.start(URI(RuntimeEnvironment.getApplication().assets.open("config.properties")
            .use { Properties().apply { load(it) } }.getProperty("apiHost")).port)
        // The clock moves past the click debounce before the retry tap.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        classic()!!.requireView().findViewById<View>(R.id.tv_retry).performClick()
        waitFor("the classic scores") { shown(main, "月光奏鸣曲") }
        assertFalse(classic()!!.requireView().findViewById<View>(R.id.error_view).isVisible)
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        // The list is built depth-first, with each fragment placed before its own child fragments.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    @Test
    fun aCollectionShowsItsScoresAndGoesIntoTheFolderAndOut() {
        val main = home()
        // As a row of the library's selected tab opens it.
        CollectionDetailBaseActivity.launch(main, CollectionItemEntity(id = "col1", name = "周杰伦经典十首", type = 1, scoreCount = 5), CollectionType.Selected)

        // launch starts CollectionDetailActivity for a Selected collection; the textbook tests
        // below get TextbookDetailActivity for a Textbook entry.
        val detail = opened(main, CollectionDetailActivity::class.java)
        waitFor("the collection's scores") { shown(detail, "七里香") }
        Screens.show(detail, "library-2-collection", detail.findViewById(R.id.recyclerView), detail.findViewById(R.id.btnCollector))
        assertTrue(shown(detail, "周杰伦经典十首"))
        // The first tap adds the collection to the user's favorites and the second removes it.
        // Each one is checked both on the server and in the button's selected state.
        tap(detail, R.id.btnCollector)
        waitFor("the collection in the folder") { LibraryEndpoints.favorites(server, userId).contains("col1") }
        waitFor("the button selected") { detail.findViewById<View>(R.id.btnCollector).isSelected }
        tap(detail, R.id.btnCollector)
        waitFor("the collection out of the folder") { LibraryEndpoints.favorites(server, userId).isEmpty() }
        waitFor("the button cleared") { !detail.findViewById<View>(R.id.btnCollector).isSelected }
    }

    @Test
    fun aTextbookShowsItsScoresAndAddsTheWholeBook() {
        val main = home()
        // As a row of the library's textbook tab opens it.
        CollectionDetailBaseActivity.launch(main, CollectionItemEntity(id = "tb1", name = "拜厄钢琴基本教程", type = 0, scoreCount = 2), CollectionType.Textbook)

        val detail = opened(main, TextbookDetailActivity::class.java)
        waitFor("the textbook's scores") { shown(detail, "献给爱丽丝") }
        // Adding the book sends the whole textbook to the server, and the button's text changes
        // once the request is done.
        tap(detail, "加入谱夹")
        waitFor("the collected button") { shown(detail, "已加入谱夹") }
        assertTrue(LibraryEndpoints.textbooks(server, userId).contains("tb1"))
    }

    @Test
    fun aTextbookScoresMidiPreviewStopsAfter15SecondsForAUserWhoIsNotAVip() {
        val main = home()
        CollectionDetailBaseActivity.launch(main, CollectionItemEntity(id = "tb1", name = "拜厄钢琴基本教程", type = 0, scoreCount = 2), CollectionType.Textbook)
        val detail = opened(main, TextbookDetailActivity::class.java)
        waitFor("the textbook's scores") { shown(detail, "献给爱丽丝") }
        // The preview counts as playing while the play button shows the pause drawable.
        fun playing() = views(detail.window.decorView).any {
            it.id == R.id.iv_play && shadowOf((it as ImageView).drawable).createdFromResId == R.drawable.collection_detail_pause_ic
        }
        tap(detail, R.id.iv_play)
        waitFor("the preview playing") { playing() }
        // Before playing, the MIDI preview is written as a single non-empty file under
        // cacheDir/midi.
        assertTrue(File(detail.cacheDir, "midi").listFiles()!!.single().length() > 0)
        // After 12 s of real time the preview must still be playing, below the 15 s limit.
        Thread.sleep(12_000)
        ShadowLooper.idleMainLooper()
        assertTrue(playing())
        // At 15 s the preview asks the server whether the user is a VIP; this one is not.
        repeat(300) { if (playing()) { Thread.sleep(20); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) } }
        // Polling runs for up to 300 rounds of 20 ms sleep with 50 ms of looper time each while
        // the preview plays; by the end it must have stopped.
        assertFalse(playing())
    }

    @Test
    fun scoreInfoShowsTheLibraryDetailsAndOffersSharing() {
        // As the score viewer's "score info" button opens it.
        val score = MusicScoreEntity(id = "p05", libScoreId = "p05", name = "夜曲")
        // The score is passed as the "extra_entity" extra, matching how the activity reads its
        // input.
        val info = Robolectric.buildActivity(LibraryDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LibraryDetailActivity::class.java).putExtra("extra_entity", score)).setup().get()
        // The details are taken as loaded once "懂音律" is shown.
        waitFor("the score's details") { shown(info, "懂音律") }
        assertTrue(texts(info).containsAll(listOf("夜曲", "4页", "钢琴")))
        info.findViewById<View>(R.id.iv_share).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
    }

    @Test
    fun myScoresListsTheFolderAndDeletesAScore() {
        // The score is collected on the server before the home screen loads, so it appears in the
        // user's scores.
        LibraryEndpoints.collect(server, userId, "c03")
        val main = home()
        tap(main, R.id.tabScoreLayout)
        waitFor("the folder's score") { shown(main, "土耳其进行曲") }
        val page = fragments(main).first { it is ScoreFragment }.requireView()
        // The row is the direct parent of the name text.
        val row = views(page).filterIsInstance<TextView>().first { it.text.toString() == "土耳其进行曲" }.parent as View
        // Long-pressing the row's instrument icon brings up the delete action used next.
        row.findViewById<View>(R.id.iv_instrument).performLongClick()
        ShadowLooper.idleMainLooper()
        tap(main, R.id.tvDelete)
        waitFor("the folder emptied") { LibraryEndpoints.folder(server, userId).isEmpty() }
        waitFor("the score gone from the page") { !shown(main, "土耳其进行曲") }
    }

    @Test
    fun myTextbooksListsTheCollectedTextbooksAndRemovesOne() {
        // The textbook is added to the server state before the home screen asks for it.
        LibraryEndpoints.textbooks(server, userId).add("tb2")
        val main = home()
        tap(main, R.id.tabScoreLayout)
        // This switches from the scores list to the textbooks list inside the scores tab.
        tap(main, R.id.tvTabTextbook)
        waitFor("the collected textbook") { shown(main, "车尔尼599") }
        val page = fragments(main).first { it is TextbookFragment }.requireView()
        val row = views(page).filterIsInstance<TextView>().first { it.text.toString() == "车尔尼599" }.parent as View
        row.findViewById<View>(R.id.iv_instrument).performLongClick()
        ShadowLooper.idleMainLooper()
        tap(main, R.id.tvDelete)
        waitFor("the textbook removed") { LibraryEndpoints.textbooks(server, userId).isEmpty() }
    }

    @Test
    fun theTabsCollectionsShowAndOpenACollection() {
        // The added collection goes into the first series after the collections already seeded
        // there. It stays hidden until "更多" expands the series.
        LibraryEndpoints.collections(server)[0].getJSONArray("collectionList")
            .put(JSONObject().put("id", "col5").put("name", "钢琴小品").put("type", 1).put("scoreIds", org.json.JSONArray()))
        val main = homeOnLibrary()
        tap(main, "精选")
        waitFor("the selected collections") { shown(main, "周杰伦经典十首") }
        Screens.show(main, "library-3-selected", main.findViewById(R.id.moreLayout), main.findViewById(R.id.listRecyclerView))
        assertFalse(shown(main, "钢琴小品"))
        tap(main, "更多")
        waitFor("the series' third collection") { shown(main, "钢琴小品") }
        tap(main, "周杰伦经典十首")
        val detail = opened(main, CollectionDetailActivity::class.java)
        waitFor("the collection's scores") { shown(detail, "七里香") }
        tap(main, "教材")
        waitFor("the textbooks") { shown(main, "拜厄钢琴基本教程") }
    }

    /** Opens search from the library tab's search box and searches for the word as the keyboard's search key does. */
    private fun search(main: MainActivity, word: String): SearchActivity {
        // The search box on the library tab opens SearchActivity.
        tap(main, R.id.tv_search)
        val search = opened(main, SearchActivity::class.java)
        val field = search.findViewById<EditText>(R.id.edit_text)
        field.setText(word)
        // The editor action fires as the keyboard's search key would, with no key event.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()
        return search
    }

    /**
     * The results are shown by the first LibraryNormalFragment found in the search activity.
     */
    private fun results(search: SearchActivity) = fragments(search).filterIsInstance<LibraryNormalFragment>().first().requireView()

    @Test
    fun searchFromTheSearchBoxShowsTheScoresAndKeepsTheWord() {
        val main = homeOnLibrary()
        val search = search(main, "稻香")
        waitFor("the found score") { views(results(search)).any { it is TextView && it.text.toString() == "稻香" } }
        // The results are filtered by the search word, so a score that does not match is absent.
        assertFalse(views(results(search)).any { it is TextView && it.text.toString() == "晴天" })

        // A second search screen is opened from the home screen, and it must list the earlier word
        // in its history.
        val again = opened(main.also { tap(it, R.id.tv_search) }, SearchActivity::class.java)
        waitFor("the word in the history") {
            views(again.findViewById(R.id.rvHistory)).any { it is TextView && it.text.toString() == "稻香" }
        }
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptyState() {
        val search = search(homeOnLibrary(), "没有这首曲子")
        // A search that finds nothing shows the tv_no_data view in the results fragment.
        waitFor("the empty state") { results(search).findViewById<View>(R.id.tv_no_data).isVisible }
    }

    @Test
    fun homeScansTheRecordingsFolderIntoTheDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // The recordings folder is created first; one MP3 and one text file are put in it.
        val recording = File(File(app.recordPath).apply { mkdirs() }, "old-take.mp3").apply { writeText("ID3") }
        File(app.recordPath, "notes.txt").writeText("not audio")
        // The device's decoder: every file it is given lasts 3 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        BaseValue.save("insertDb", false) // not yet scanned (an earlier home screen in this JVM's settings did)
        home()
        // The insertDb flag turns true once the scan has finished writing rows.
        waitFor("the recording's row") { BaseValue.get("insertDb", false) }
        val rows = runBlocking { AppDatabase.getDatabase(app).recordDao().getAll() }
        // Only the MP3 becomes a row; the text file is skipped.
        assertEquals(listOf(recording.absolutePath), rows.map { it.path })
        // The scanned row is stored with uploaded set to 1, and its duration is the 3000 ms the
        // media info provider reported.
        assertEquals(1, rows[0].uploaded)
        assertEquals(3000, rows[0].duration)
    }
}
