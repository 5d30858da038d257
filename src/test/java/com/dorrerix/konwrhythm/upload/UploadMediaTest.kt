/*
 * Tests for publishing an audio or a video when a Flutter page asks. publish sends an UploadInfo
 * over the pigeon channel on FlutterBoost's engine and expects an empty success reply. It then
 * builds UploadService from the start intent it recorded and waits for the server's media row and
 * the success toast. stored looks up uploaded bytes by the part of a URL after "/oss/", so the
 * tests can compare the stored file and cover with the originals. Login and UploadRun.start in
 * setup must come first, or the channel call has no user to publish for.
 */
package com.dorrerix.konwrhythm.upload

import android.app.Activity
import android.media.MediaMetadataRetriever
import app.bridge2.UploadPigeonUtils
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.UploadRun
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import jj.UserManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.MediaEndpoints
import standin.UploadEndpoints
import standin.UserEndpoints
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Publishing an audio or a video as the Flutter pages ask for it (UploadApi.uploadMedia on the app's
 * engine, answered by UploadHandler): the upload service transcodes or compresses the file, puts it into the storage
 * through the signer and publishes it on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class UploadMediaTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new server for each test instance; stop() shuts it down.
     */
    private val server = AppRun.startServer()

    @Before
    fun logIn() {
        val signIn = UserEndpoints.signIn(server, "13800000018")
        BaseValue.saveToken(signIn.getString("token"))
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "u18"))
        UploadRun.start(app)
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(Activity::class.java).setup() // the page that asks is in front
    }

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /**
     * Polls up to 400 times, about 8 s of real sleep, interleaving real sleeps with main-looper
     * idling. It returns the first non-null result or fails naming what.
     */
    private fun <T> until(what: String, done: () -> T?): T {
        repeat(400) {
            done()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Sends the Flutter page's request and runs the service it starts until the media is published. */
    private fun publish(file: File, type: UploadService.UploadType, cover: String = ""): JSONObject {
        // Set by the reply callback; the assertion right after send relies on the reply having
        // arrived by then.
        var reply: Any? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_knowrhythm.UploadApi.uploadMedia", UploadPigeonUtils.UploadHostApi.getCodec())
            .send(arrayListOf(UploadPigeonUtils.UploadInfo().apply {
                videoCoverPath = cover; instruments = listOf("钢琴"); mediaDescription = "练习"; scoreId = ""
                // The type goes over the channel as the enum's ordinal, so the order of
                // UploadType's constants is the value sent.
                tagName = "每日一练"; width = 0; height = 0; duration = 0; uploadType = type.ordinal.toLong()
                filePath = file.path; recordId = "r-1"
            })) { reply = it }
        // A pigeon void call that succeeds replies with a one-element list holding null.
        assertEquals(listOf(null), reply)
        // Runs the service from the intent the handler recorded, with flags 0 and start id 1.
        Robolectric.buildService(UploadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Polls until exactly one media row exists on the server.
        val media = until("the media") { MediaEndpoints.media(server).singleOrNull() }
        until("the end of the upload") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "音视频上传成功" } }
        return media
    }

    /**
     * Maps a stored URL to its OBJECTS key, for example ".../oss/u18/a.mp3" to "u18/a.mp3". The !!
     * fails the test if nothing is stored under that key.
     */
    private fun stored(url: String): Map<String, Any> = UploadEndpoints.OBJECTS[url.substringAfter("/oss/")]!!

    @Test
    fun audioIsTranscodedUploadedAndPublished() {
        val mp3 = File(app.cacheDir, "take.mp3").apply { writeBytes(byteArrayOf(0x49, 0x44, 0x33, 3, 0, 0, 0, 0, 0, 0, 1, 2)) }

        val media = publish(mp3, UploadService.UploadType.AUDIO)

        assertEquals("audio/mpeg", media.getString("mediaType"))
        // The bytes in storage equal the input file.
        assertArrayEquals(mp3.readBytes(), stored(media.getString("mediaUrl"))["bytes"] as ByteArray)
        // With an empty cover path, the published headImg is empty.
        assertEquals("", media.getString("headImg"))
        assertEquals("练习", media.getString("content"))
        assertEquals("每日一练", media.getJSONArray("tags").getJSONObject(0).getString("topicName"))
        assertEquals("r-1", media.getString("soundRecordingId"))
    }

    @Test
    fun videoIsCompressedAndPublishedWithItsCover() {
        val mp4 = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Registers a bitrate for this file path, so the retriever reports one during compression.
        ShadowMediaMetadataRetriever.addMetadata(mp4.path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "1500000")
        val cover = File(app.cacheDir, "cover.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }

        val media = publish(mp4, UploadService.UploadType.VIDEO, cover.path)

        assertEquals("video/mp4", media.getString("mediaType"))
        assertArrayEquals(mp4.readBytes(), stored(media.getString("mediaUrl"))["bytes"] as ByteArray)
        assertEquals(64L, media.getLong("mediaSize"))
        // The cover is uploaded as its own object, and headImg is a URL that resolves to the
        // cover's bytes.
        assertArrayEquals(cover.readBytes(), stored(media.getString("headImg"))["bytes"] as ByteArray)
    }
}
