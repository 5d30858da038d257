package com.dorrerix.konwrhythm.flutter

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import jj.UserManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouteRequest
import router.Router
import standin.UserEndpoints
import uf.PageRoute
import videoapi.VideoApis
import java.io.File
import java.util.concurrent.TimeUnit

/** The Flutter upload page picks a video from the phone's library through the video picker plug-in. */
@RunWith(RobolectricTestRunner::class)
class VideoPickerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /** The phone's video library: each of its Uris is the clip `videos/clip.mp4` of its files. */
    class Videos : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf("clip.mp4")) }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "videos/clip.mp4"), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun getType(uri: Uri) = "video/mp4"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun <T> waitFor(get: () -> T?): T {
        repeat(1000) {
            get()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun uploadPagePicksAVideoAndCopiesItIntoTheCache() {
        val signIn = UserEndpoints.signIn(server, "13800000005")
        BaseValue.saveToken(signIn.getString("token"))
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "u"))
        Robolectric.setupContentProvider(Videos::class.java, "media.videos")
        val video = ByteArray(3000) { (it % 251).toByte() }
        File(app.filesDir, "videos").mkdirs()
        File(app.filesDir, "videos/clip.mp4").writeBytes(video)

        // The certification page's "goUpload" opens the upload page so.
        Router.getInstance().navigate(RouteRequest.Builder().path(PageRoute.UploadPage.path)
            .params(mapOf("uploadScore" to true)).build())
        val open = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(Class.forName(open.component!!.className)
            .asSubclass(Activity::class.java), open).setup().get()

        var reply: List<*>? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.VideoApi.pickVideo", VideoApis.VideoApi.getCodec()).send(null) { reply = it as List<*> }
        val pick = waitFor { shadowOf(page).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("video/*", pick.intent.type)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media.videos/video/7")))

        val copy = File(waitFor { reply }[0] as String)
        assertEquals(File(page.cacheDir, "clip.mp4"), copy)
        waitFor { copy.takeIf { it.length() == video.size.toLong() } }
        assertArrayEquals(video, copy.readBytes())
    }
}
