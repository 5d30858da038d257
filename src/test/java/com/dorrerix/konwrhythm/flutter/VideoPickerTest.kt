/*
 * Robolectric tests for picking a video or pictures on the Flutter upload page over the VideoApi
 * pigeon channel. uploadPage signs a user in against the local server, saves the token and user,
 * navigates through Router to the upload route and builds the activity that was started. send
 * posts one message and returns a getter that yields null until the reply arrives. This lets a
 * test send first, then drive the picker's activity result or the permission callback, and only
 * then wait for the answer. Two nested ContentProviders, registered under the media.videos and
 * media.photos authorities, serve files from filesDir, so that picker results can point at content
 * Uris.
 */
package com.dorrerix.konwrhythm.flutter

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import org.junit.Assert.assertTrue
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

/** The Flutter upload page picks a video or a picture from the phone's library through the video picker plug-in. */
@RunWith(RobolectricTestRunner::class)
class VideoPickerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new server starts for each test instance; stop() shuts it down and logs the user out after
     * the test.
     */
    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /** The phone's video library: each of its Uris is the clip `videos/clip.mp4` of its files. */
    class Videos : ContentProvider() {
        /**
         * onCreate returns true so that the provider is usable once it is registered.
         */
        override fun onCreate() = true

        /**
         * query ignores all its arguments and returns one row whose display name is "clip.mp4".
         * The first test expects the copy in the cache to carry that name.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf("clip.mp4")) }

        /**
         * openFile opens the same file read-only for every Uri, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "videos/clip.mp4"), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun getType(uri: Uri) = "video/mp4"
        /**
         * insert, delete and update change nothing and report zero rows or a null Uri.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * The helper polls up to 1000 rounds of 20 ms sleep plus 100 ms of looper time, about 20 s of
     * wall time. This gives the 8 MiB copy in the first test time to finish.
     */
    private fun <T> waitFor(get: () -> T?): T {
        repeat(1000) {
            get()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("nothing came")
    }

    /** A signed-in user on the Flutter upload page, as the certification page's "goUpload" opens it. */
    private fun uploadPage(phone: String): Activity {
        // signIn returns JSON holding a token and a user object with a userId.
        val signIn = UserEndpoints.signIn(server, phone)
        BaseValue.saveToken(signIn.getString("token"))
        // Saving the token and the user before navigating makes the page open as a signed-in user.
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "u"))
        // Router starts the activity through the application, so the started intent is read from
        // the application's shadow rather than from an activity.
        Router.getInstance().navigate(RouteRequest.Builder().path(PageRoute.UploadPage.path)
            .params(mapOf("uploadScore" to true)).build())
        val open = shadowOf(app).nextStartedActivity
        // The target activity's class is loaded by name from the started intent, then built and
        // set up with that intent.
        return Robolectric.buildActivity(Class.forName(open.component!!.className)
            .asSubclass(Activity::class.java), open).setup().get()
    }

    /**
     * The reply variable is captured both by the send callback and by the returned getter. The
     * getter returns null until the callback has run, which fits waitFor.
     */
    private fun send(method: String, args: Any?): () -> List<*>? {
        var reply: List<*>? = null
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.VideoApi.$method", VideoApis.VideoApi.getCodec()).send(args) { reply = it as List<*> }
        return { reply }
    }

    @Test
    fun uploadPagePicksAVideoAndCopiesItIntoTheCache() {
        // The authority matches the content Uri the test returns to the page below.
        Robolectric.setupContentProvider(Videos::class.java, "media.videos")
        // The buffer is 8 shl 20 = 8,388,608 bytes, with each byte set to its index mod 251.
        // Because 251 does not divide any power-of-two block size, a chunk copied twice or out of
        // order would not match the original.
        val video = ByteArray(8 shl 20) { (it % 251).toByte() }
        File(app.filesDir, "videos").mkdirs()
        File(app.filesDir, "videos/clip.mp4").writeBytes(video)
        // Each test signs in with its own phone number.
        val page = uploadPage("13800000005")

        // The request is sent before waiting, because the page only launches the picker after it
        // receives pickVideo.
        val reply = send("pickVideo", null)
        val pick = waitFor { shadowOf(page).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("video/*", pick.intent.type)
        // The pick is delivered as a RESULT_OK result on the same intent the page started for a
        // result.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media.videos/video/7")))

        // The path comes once the whole clip is in the cache.
        val copy = File(waitFor(reply)[0] as String)
        // The copy is named after the provider's display-name column and is placed directly in the
        // page's cacheDir.
        assertEquals(File(page.cacheDir, "clip.mp4"), copy)
        assertArrayEquals(video, copy.readBytes())
    }

    /** The phone's image library: each of its Uris is the picture `photos/pic.jpg` of its files. */
    class Photos : ContentProvider() {
        override fun onCreate() = true

        /**
         * The single row holds the absolute path of the JPEG under filesDir in the DATA column.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(File(context!!.filesDir, "photos/pic.jpg").path)) }

        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun uploadPageAsksForThePhotoPermissionThenGetsTheCompressedPicture() {
        Robolectric.setupContentProvider(Photos::class.java, "media.photos")
        File(app.filesDir, "photos").mkdirs()
        // A 64x48 bitmap is written as a JPEG at quality 90, which serves as the picture in the
        // library.
        File(app.filesDir, "photos/pic.jpg").outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val page = uploadPage("13800000006")

        // getPaths takes a single label argument and answers with a list of paths.
        val reply = send("getPaths", arrayListOf("上传图片"))
        // First time: the page explains and asks the system; the user grants.
        val asked = waitFor { shadowOf(page).lastRequestedPermission }
        // The media image and media video permissions are requested together, in that order.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), asked.requestedPermissions.toList())
        // The permissions are granted in the shadow application before the callback is delivered,
        // so any later permission checks by the page see them as granted.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The permission result is delivered by calling onRequestPermissionsResult directly, with
        // the request code the page used.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val pick = waitFor { shadowOf(page).nextStartedActivityForResult }
        // Once permission is granted, the page launches the system photo picker for a result.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media.photos/images/9")))

        // The reply's first element is itself a list of paths, and here it holds exactly one.
        val picture = File((waitFor(reply)[0] as List<*>).single() as String)
        assertTrue(picture.path.startsWith(page.cacheDir.path))
        // After compression the picture keeps its 64-pixel width.
        assertEquals(64, BitmapFactory.decodeFile(picture.path).width)
    }

    /** The user refuses the camera, then leaves the gallery and the video picker without a pick: each call still gets its answer. */
    @Test
    fun aRefusedCameraOrALeftPickerAnswersThePageWithNoPicture() {
        val page = uploadPage("13800000007")
        // The camera label makes getPath ask for the CAMERA permission only.
        val photo = send("getPath", arrayListOf("拍照"))
        val asked = waitFor { shadowOf(page).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // A plain refusal: the phone would explain the permission if asked again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // A denied camera permission answers the call with a null path, wrapped as listOf(null).
        assertEquals(listOf(null), waitFor(photo))

        // With the media permissions already granted, getPaths goes straight to the picker without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val pictures = send("getPaths", arrayListOf("上传图片"))
        val pick = waitFor { shadowOf(page).nextStartedActivityForResult }
        // A cancelled pick with no data answers getPaths with an empty list.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(emptyList<String>()), waitFor(pictures))

        val video = send("pickVideo", null)
        val videoPick = waitFor { shadowOf(page).nextStartedActivityForResult }
        shadowOf(page).receiveResult(videoPick.intent, Activity.RESULT_CANCELED, null)
        // A cancelled video pick answers pickVideo with null.
        assertEquals(listOf(null), waitFor(video))
    }
}
