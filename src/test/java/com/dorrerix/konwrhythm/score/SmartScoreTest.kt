/*
 * Tests the smart score page opened from the user's scores tab and the smart guitar page. Before
 * each test a user signs in and one owned score is added, whose file is the encrypted bytes. Each
 * score test opens that score with openMyScore and acts as its Flutter page through dart(...). It
 * then checks what follows: the toast when decryption is refused, the page-config map, messages on
 * the record channels, or the uploaded markup. Several tests wait for the page to finish so the
 * background download ends before stop() shuts the server.
 */
package com.dorrerix.konwrhythm.score

import android.Manifest
import android.content.pm.ActivityInfo
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.score.smart.guitar.SmartGuitarActivity
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.testing.SmartScoreRun.dart
import com.dorrerix.konwrhythm.testing.SmartScoreRun.openMyScore
import com.dorrerix.konwrhythm.testing.SmartScoreRun.waitFor
import com.dorrerix.konwrhythm.testing.SmartScoreRun
import com.dorrerix.konwrhythm.testing.UploadRun
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import jj.UserManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import source.PageSource
import scorefile.ScoreFileManager
import standin.ScoreEndpoints
import standin.UploadEndpoints
import standin.UserEndpoints

/**
 * The smart (stave) score page opened from the user's scores tab, with its Flutter page played by
 * the test, and the smart guitar page. The score is encrypted; the absent native library refuses
 * to decrypt it.
 */
@RunWith(RobolectricTestRunner::class)
class SmartScoreTest {

    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Fixed bytes used as the score file, compared later with the file kept on disk.
     */
    private val encrypted = ByteArray(64) { (it * 7).toByte() }

    @Before
    fun signIn() {
        val signIn = UserEndpoints.signIn(server, "13800000601")
        BaseValue.saveToken(signIn.getString("token"))
        val user = signIn.getJSONObject("user")
        UserManager.updateUser(UserEntity(userId = user.getString("userId"), name = user.getString("name")))
        BaseValue.save("select_instrument", "钢琴")
        // The score is added to the user's list with these bytes as its file.
        SmartScoreRun.addMyScore(server, signIn.getString("token"), encrypted)
    }

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    @Test
    fun mySmartScoreDownloadsAndTheAbsentLibraryRefusesToDecryptIt() {
        val page = openMyScore()
        // The Flutter page is hosted as a FlutterBoostFragment under SmartScoreActivity.TAG.
        assertTrue(page.supportFragmentManager.findFragmentByTag(SmartScoreActivity.TAG) is FlutterBoostFragment)

        waitFor("the page to give up") { page.isFinishing }
        assertEquals("无效的文件, 请重试", ShadowToast.getTextOfLatestToast())
        // The encrypted download stays for the next attempt; nothing was decrypted.
        assertArrayEquals(encrypted, ScoreFileManager.getScoreFile("moon.json.zip.enc").readBytes())
        // No decrypted JSON path was set.
        assertEquals("", page.jsonPath)
    }

    @Test
    fun theFlutterPageSetsAndReadsThePageMode() {
        val page = openMyScore()
        // setPageType receives 2 as a Long, and getPageConfig reports it back as the Int 2 in its
        // map.
        dart("setPageType", 2L)
        dart("setDoublePage", true)
        assertEquals(mapOf("isDoublePage" to true, "pageType" to 2), dart("getPageConfig"))
        waitFor("the download's end") { page.isFinishing }
    }

    @Test
    fun recordingFromThePageIsToldOnTheTreesRecordChannels() {
        openMyScore()
        // Granted before the Flutter side asks, so the request succeeds without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val heard = mutableListOf<Any?>()
        for (name in listOf("updateRecordState", "updateRecordTime")) {
            // One handler per channel name. Each message is a list, and its first element is
            // recorded; the handler replies null.
            BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
                "dev.flutter.pigeon.flutter_knowrhythm.RecordFlutterApi.$name", StandardMessageCodec.INSTANCE)
                .setMessageHandler { message, reply -> heard += (message as List<*>)[0]; reply.reply(null) }
        }
        dart("requestRecordPermission")
        // Passes once a true record state and a non-empty time string have both arrived.
        waitFor("the record state and time") { true in heard && heard.any { it is String && it.isNotEmpty() } }
    }

    @Test
    fun aFinishedMarkupIsUploadedAndSavedForItsPage() {
        // The upload runner is started before the page opens so the markup upload can go through.
        UploadRun.start(app)
        openMyScore()
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        // The markup image for page 3.
        dart("onMarkupFinish", png, 3L)

        waitFor("the markup saved") { ScoreEndpoints.markups(server).isNotEmpty() }
        val markup = ScoreEndpoints.markups(server).single()
        assertEquals("s-moon", markup.getString("scoreId"))
        assertEquals(3L, markup.getLong("page"))
        // The storage key is the markup URL with the storage host prefix removed; the bytes kept
        // under it must equal the image sent.
        val key = markup.getString("markdownUrl").removePrefix(UploadEndpoints.storageHost() + "/")
        assertArrayEquals(png, UploadEndpoints.OBJECTS[key]!!["bytes"] as ByteArray)
    }

    @Test
    fun theGuitarEditorOpensItsFlutterPageInPortrait() {
        // Opened with no score data, an unknown source and the edit type.
        val intent = SmartGuitarActivity.createIntent(app, null, PageSource.unknow, SmartGuitarActivity.GuitarType.GUITAR_EDIT)
        val guitar = Robolectric.buildActivity(SmartGuitarActivity::class.java, intent).setup().get()
        // The Flutter page is hosted under the tag "GUITAR_EDIT", the name of the type passed in
        // the intent.
        assertTrue(guitar.supportFragmentManager.findFragmentByTag("GUITAR_EDIT") is FlutterBoostFragment)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, guitar.requestedOrientation)
        Screens.show(guitar, "smart-guitar")
    }
}
