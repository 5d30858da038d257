/*
 * Tests MediaListActivity against media and comments seeded into MediaEndpoints, opening it with
 * the intents its callers build. The first test loads the comment dialog from the comment icon,
 * waits for the server's comment, posts one and checks the server's records. The second gives the
 * screen a first page of ten and expects the next page once the pager reaches the last item. The
 * third expects a PreloadService start for the next video; the test runs that service and reads
 * the bytes back through the app's cache with no network source.
 */
package com.dorrerix.konwrhythm.score

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.video.MediaListActivity
import com.dorrerix.konwrhythm.business.video.cache.PreloadService
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.data.entity.MediaPageEntity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.testing.SmartScoreRun.views
import com.dorrerix.konwrhythm.testing.SmartScoreRun.waitFor
import comment.CommentDialog
import jj.UserManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import source.PageSource
import standin.MediaEndpoints
import standin.UploadEndpoints
import videocache.VideoCacheManager
import com.google.android.exoplayer2.upstream.DataSpec
import standin.UserEndpoints

/** The media list with its comments, opened with the intent its callers build. */
@RunWith(RobolectricTestRunner::class)
class MediaListTest {

    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /**
     * The text of every TextView under root, in the order views() gives them.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theMediaListShowsTheServersCommentsAndPostsOne() {
        val signIn = UserEndpoints.signIn(server, "13800000606")
        BaseValue.saveToken(signIn.getString("token"))
        val user = signIn.getJSONObject("user")
        UserManager.updateUser(UserEntity(userId = user.getString("userId"), name = user.getString("name")))
        val author = JSONObject().put("userId", "u-a").put("name", "演奏者")
        // The one media record on the server, with an author and an owner token that is not the
        // signed-in user's.
        MediaEndpoints.media(server).add(JSONObject().put("id", "m1").put("name", "小星星").put("content", "第一次录")
            .put("libScoreId", "s1").put("user", author).put("token", "someone-else"))
        // An existing comment the dialog must load from the server.
        MediaEndpoints.comments(server).add(JSONObject().put("id", "c0").put("mediaId", "m1").put("content", "真好听")
            .put("time", "2026-12-01 10:00").put("user", JSONObject().put("userId", "u-b").put("name", "乐友")))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)

        // The same media as the server record, as a caller of createIntent holds it.
        val media = MediaInfo(id = "m1", name = "小星星", content = "第一次录", libScoreId = "s1",
            user = UserEntity(userId = "u-a", name = "演奏者"))
        val intent = MediaListActivity.createIntent(app, media, PageSource.scoreDetail)
        val activity = Robolectric.buildActivity(MediaListActivity::class.java, intent).setup().get()
        waitFor("the media page") { "演奏者" in texts(activity.window.decorView) }
        fun shown(id: Int) = activity.findViewById<View>(id)
        Screens.show(activity, "media-list", shown(R.id.iv_more), shown(R.id.avatar), shown(R.id.icon_favor), shown(R.id.icon_forward),
            shown(R.id.icon_share), shown(R.id.tv_author))

        activity.findViewById<View>(R.id.iv_more).performClick() // the comment icon (iconComment)
        // The dialog is found by its fragment tag; polling stops once it has a view.
        waitFor("the comment dialog") { activity.supportFragmentManager.findFragmentByTag("comment_landscape")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("comment_landscape") as CommentDialog
        waitFor("the server's comment") { dialog.view?.let { "真好听" in texts(it) } == true }

        Screens.show(dialog.requireDialog(), "media-comments", dialog.requireView().findViewById(R.id.comment_count),
            dialog.requireView().findViewById(R.id.comment_list), dialog.requireView().findViewById(R.id.commentSendBtn))
        val editor = dialog.requireView().findViewById<EditText>(R.id.commentEditText)
        editor.setText("节奏很稳")
        dialog.requireView().findViewById<View>(R.id.commentSendBtn).performClick()
        // The editor is cleared once the server took the comment; the list then shows it.
        waitFor("the comment posted") { editor.text.isEmpty() && "节奏很稳" in texts(dialog.requireView()) }
        // The newly posted comment is expected first in the server's list, ahead of the seeded
        // one.
        val posted = MediaEndpoints.comments(server).first()
        assertEquals("节奏很稳", posted.getString("content"))
        // The comment is filed under the signed-in user's name.
        assertEquals(user.getString("name"), posted.getJSONObject("user").getString("name"))
        // The media's counter reads 1 after the single post; the seeded comment is not counted in
        // it.
        assertEquals(1, MediaEndpoints.media(server).first().getInt("commentNumber"))
    }

    @Test
    fun reachingTheLastLoadedMediaLoadsTheScoresNextPage() {
        val app = RuntimeEnvironment.getApplication()
        val author = UserEntity(userId = "u-a", name = "演奏者")
        // Twelve media for score s1, m0 to m11.
        for (i in 0 until 12) MediaEndpoints.media(server).add(JSONObject().put("id", "m$i").put("name", "第$i")
            .put("libScoreId", "s1").put("user", JSONObject().put("userId", "u-a").put("name", "演奏者")))
        // Media of another score, which must never enter this list.
        MediaEndpoints.media(server).add(JSONObject().put("id", "other").put("name", "别的").put("libScoreId", "s2"))
        // Page 1 holds m0 to m9 and says more follow, so page 2 should bring m10 and m11.
        val first = MediaPageEntity(page = 1, hasNext = true,
            list = (0 until 10).map { MediaInfo(id = "m$it", name = "第$it", libScoreId = "s1", user = author) })
        val activity = Robolectric.buildActivity(MediaListActivity::class.java,
            MediaListActivity.buildIntent(app, "m0", first, "s1", PageSource.scoreDetail)).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.mediaViewPager)
        waitFor("the first page") { pager.adapter?.itemCount == 10 }

        // Jumps straight to index 9, the last loaded item, without animating.
        pager.setCurrentItem(9, false)
        // Page 2 of the score's media holds its last two; the other score's media stays out.
        waitFor("the score's next page") { pager.adapter?.itemCount == 12 }
    }

    @Test
    fun theNextVideoIsPreCachedWhileThePageShows() {
        val app = RuntimeEnvironment.getApplication()
        val video = ByteArray(4096) { (it % 251).toByte() }
        UploadEndpoints.OBJECTS["next.mp4"] = mapOf("bytes" to video, "mimeType" to "video/mp4")
        val author = UserEntity(userId = "u-a", name = "演奏者")
        val next = UploadEndpoints.storageHost() + "/next.mp4"
        // m1 shows first, and m2 is the next item, the only one with a video URL.
        val page = MediaPageEntity(list = listOf(MediaInfo(id = "m1", name = "一", user = author),
            MediaInfo(id = "m2", name = "二", user = author, mediaUrl = next)))
        Robolectric.buildActivity(MediaListActivity::class.java,
            MediaListActivity.buildIntent(app, "m1", page, "s1", PageSource.scoreDetail)).setup()
        var preload: android.content.Intent? = null
        waitFor("the pre-cache request") {
            // Drains every queued service start and keeps the PreloadService one; when a round
            // finds none, the value from an earlier round stays.
            preload = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == PreloadService::class.java.name } ?: preload
            preload != null
        }
        // Runs the service with the captured intent, with flags 0 and start id 1.
        Robolectric.buildService(PreloadService::class.java, preload).create().startCommand(0, 1)
        // Read back through the app's own cache with no network behind it: only cached bytes come.
        val url = android.net.Uri.parse(next)
        waitFor("the video's bytes in the cache") {
            // Opening fails while the bytes are not cached yet; getOrDefault(false) turns that
            // into another polling round.
            runCatching {
                // With the upstream factory set to null, the source can only serve what is already
                // cached.
                val source = VideoCacheManager.cacheDataSourceFactory().setUpstreamDataSourceFactory(null).createDataSource()
                source.open(DataSpec(url, 0L, video.size.toLong()))
                val read = ByteArray(video.size)
                var at = 0
                // Reads until the buffer is full; a read of zero or less stops the loop, leaving a
                // partial buffer that will not match.
                while (at < read.size) at += source.read(read, at, read.size - at).takeIf { it > 0 } ?: break
                source.close()
                read.contentEquals(video)
            }.getOrDefault(false)
        }
    }
}
