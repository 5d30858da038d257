/*
 * Robolectric tests that take a seeded practice recording, or a video from the phone, through the
 * publishing screen and check what reaches the server. Each test signs in a fresh user on the
 * server from AppRun, and publishingScreen walks from the certification page through the upload
 * entrance's media tab into UploadMediaActivity and picks the piano. Tapping publish only records
 * a service start, so the tests build UploadService from that intent themselves. until then polls
 * the server's media list and the latest toast while letting the main looper run. Each test that
 * starts the service waits for the final toast, so that its work does not run on into the next
 * test.
 */
package com.dorrerix.konwrhythm.upload

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import com.dorrerix.konwrhythm.business.video.MediaListActivity
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bi.MediaFragment
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.business.mine.WebViewCertificationActivity
import com.dorrerix.konwrhythm.business.upload.UploadEntranceDialog
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.business.upload.media.UploadMediaActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.UploadRun
import com.google.android.material.tabs.TabLayout
import jj.UserManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.MediaEndpoints
import standin.UploadEndpoints
import standin.UserEndpoints
import java.util.concurrent.TimeUnit

/**
 * The publishing screen: the user picks a practice recording in the upload entrance (on the
 * certification page), chooses an instrument, writes a description and publishes.
 */
@RunWith(RobolectricTestRunner::class)
class UploadMediaScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server; stop() shuts it
     * down.
     */
    private val server = AppRun.startServer()
    /**
     * Built from the same key that is seeded into OBJECTS at setup, so this URL resolves to stored
     * bytes.
     */
    private val recordingUrl = UploadEndpoints.storageHost() + "/u33/take.mp3"

    @Before
    fun logInWithARecording() {
        val signIn = UserEndpoints.signIn(server, "13800000033")
        BaseValue.saveToken(signIn.getString("token"))
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "u33"))
        // Stores the recording's bytes under the key that recordingUrl points at.
        UploadEndpoints.OBJECTS["u33/take.mp3"] = mutableMapOf("bytes" to byteArrayOf(0x49, 0x44, 0x33, 3), "mimeType" to "audio/mpeg")
        // The recording row for score s-33, owned through the signed-in token; the media tab's
        // first list item is expected to come from it.
        UploadEndpoints.recordings(server).add(JSONObject().put("musicScoreId", "s-33").put("soundRecordingUrl", recordingUrl)
            .put("duration", 12).put("token", signIn.getString("token")))
        // Grants the overlay permission so the upload's floating view can be shown; the first test
        // taps that view.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun stop() {
        server.stop()
        // Logging out keeps the next test from starting with this user's session.
        UserUtil.logout()
    }

    /**
     * Tries done up to 300 times and returns its first non-null result. The real 20 ms sleep lets
     * background threads move on, and the 50 ms idle runs the main-looper tasks they posted. After
     * about 6 s of real sleeping it fails with an AssertionError that names what.
     */
    private fun <T> until(what: String, done: () -> T?): T {
        repeat(300) {
            done()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Certification page → upload entrance → media tab → the first of [list] (the recordings); then the piano in the screen's instruments. */
    private fun publishingScreen(list: (View) -> RecyclerView = { it.findViewById(R.id.practise_items) }): UploadMediaActivity {
        val page = Robolectric.buildActivity(WebViewCertificationActivity::class.java, Intent(app, WebViewCertificationActivity::class.java)).setup().get()
        // The media permissions are granted before the dialog opens, so its media tab can load.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val dialog = UploadEntranceDialog.createWithAllTabs(page, false)
        dialog.showPopupWindow()
        ShadowLooper.idleMainLooper()
        // Tab index 1 is the media tab.
        dialog.contentView.findViewById<TabLayout>(R.id.importHeaderTab).getTabAt(1)!!.select()
        // Waits until the MediaFragment has a view and the chosen list has at least one child. The
        // list parameter lets the phone-video tests use scroll_view instead of practise_items.
        val recordings = until("the media") {
            page.supportFragmentManager.fragments.filterIsInstance<MediaFragment>().firstOrNull()?.view
                ?.let(list)?.takeIf { it.childCount > 0 }
        }
        recordings.getChildAt(0).performClick()
        // The click only records the start of UploadMediaActivity; that intent is replayed with
        // buildActivity below.
        val intent = shadowOf(page).nextStartedActivity
        dialog.dismiss()
        val screen = Robolectric.buildActivity(UploadMediaActivity::class.java, intent).setup().get()
        val flow = screen.findViewById<View>(R.id.tagFlowLayout)
        // Instruments load asynchronously, so this polls until a chip labelled 钢琴 exists in the
        // flow layout and then clicks that chip.
        until("the instruments") { flow.findViewById<ViewGroup>(R.id.flow_layout).children.firstOrNull { it.findViewById<TextView>(R.id.tv_music_type).text == "钢琴" } }
            .performClick()
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun aPickedRecordingIsPublishedWithItsInstrumentAndDescription() {
        val screen = publishingScreen()
        screen.findViewById<TextView>(R.id.topicEditText).text = "晚上的练习"
        screen.findViewById<View>(R.id.submitButton).performClick()
        ShadowLooper.idleMainLooper()
        // The submit tap only records a startService intent. The service is built from it and
        // given start flags 0 and start id 1.
        val service = Robolectric.buildService(UploadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()

        // singleOrNull stays null until exactly one media row has been posted.
        val media = until("the media") { MediaEndpoints.media(server).singleOrNull() }
        until("the end of the upload") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "音视频上传成功" } }
        // The published media points at the seeded recording's URL.
        assertEquals(recordingUrl, media.getString("mediaUrl"))
        assertEquals("钢琴", media.getJSONArray("instruments").getString(0))
        assertEquals("晚上的练习", media.getString("content"))
        assertTrue(screen.isFinishing)
        // A tap on the finished upload's floating card opens the media list on the published media.
        assertTrue(service.floatViewController!!.floatingView!!.performClick())
        val list = shadowOf(app).nextStartedActivity
        assertEquals(MediaListActivity::class.java.name, list.component!!.className)
        assertEquals(media.getString("id"), list.getStringExtra("SELECTED_MEDIA"))
    }

    @Test
    fun aVideoFromThePhoneIsPublishedWithTheMetadataThePhoneReports() = publishPhoneVideo(bitrate = "1500000")

    /**
     * With no bitrate registered, the metadata retriever reports none for this video.
     */
    @Test
    fun aVideoWhoseBitrateThePhoneDoesNotReportIsPublishedToo() = publishPhoneVideo(bitrate = null)

    private fun publishPhoneVideo(bitrate: String?) {
        val video = Uri.parse("content://media/external/video/media/7")
        UploadRun.start(app)
        // Registers Upload2Test.PhoneMedia as the MediaStore provider, so the media tab finds the
        // phone's video.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Upload2Test.PhoneMedia())
        // 64 bytes valued 0 to 63; the size check below expects this length.
        shadowOf(app.contentResolver).registerInputStream(video, ByteArray(64) { it.toByte() }.inputStream())
        // Metadata is keyed by the DataSource built from the same content URI the screen later
        // reads.
        if (bitrate != null) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, video), MediaMetadataRetriever.METADATA_KEY_BITRATE, bitrate)
        val screen = publishingScreen { it.findViewById(R.id.scroll_view) }
        screen.findViewById<View>(R.id.submitButton).performClick()
        ShadowLooper.idleMainLooper()
        Robolectric.buildService(UploadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val media = until("the media") { MediaEndpoints.media(server).singleOrNull() }
        assertEquals("video/mp4", media.getString("mediaType"))
        // 64 is the length of the stream registered for the URI.
        assertEquals(64L, media.getLong("mediaSize"))
        // The service's last step; left pending, it would end in the next test.
        until("the end of the upload") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "音视频上传成功" } }
    }

    @Test
    fun loggedOutThePublishButtonOpensLoginAndUploadsNothing() {
        val screen = publishingScreen()
        // The screen is already open when the session ends, so only the publish tap sees the
        // logged-out state.
        UserUtil.logout()
        screen.findViewById<View>(R.id.submitButton).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // No service start was recorded, so nothing was uploaded.
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(screen.isFinishing)
        assertTrue(MediaEndpoints.media(server).isEmpty())
    }
}
