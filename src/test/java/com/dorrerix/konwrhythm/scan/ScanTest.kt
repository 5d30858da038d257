/*
 * Drives score import under Robolectric from the home screen's scores tab through the import
 * sheet, with the test acting as the outside apps. For the file picker, gallery, camera and scan
 * library screen, it answers each activity's started-for-result intent. Helpers write the inputs
 * onto emulated storage: a minimal hand-built PDF, and JPEGs with a chosen EXIF orientation.
 * Assertions read the intent each screen starts next, its extras, or image sizes decoded from file
 * headers only. logIn runs before every test and stop after it. Clicks must be followed by idle()
 * polling, since the screens finish their work on later looper turns and background threads.
 */
package com.dorrerix.konwrhythm.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface
import com.dorrerix.konwrhythm.business.scan.photo.AddPhotoActivity
import com.lowagie.text.pdf.PdfReader
import com.quadevio.couple.photo.clipImage.ClipImageActivity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.adapter.PictureGalleryAdapter
import com.dorrerix.konwrhythm.business.scan.AllPdfActivity
import com.dorrerix.konwrhythm.business.scan.ScanFileActivity
import com.dorrerix.konwrhythm.business.upload.score.UploadScoreActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.HomeScoreFragment
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.home.ScoreFragment
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.ScanPdfProcessorShadow
import com.dorrerix.konwrhythm.testing.Screens
import jj.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.UserEndpoints
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Importing a score from the device, started where a user starts it: the Add tile of the home
 * screen's scores tab and its import sheet (ImportMusicScoreDialog). Files are put on Robolectric's
 * storage by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanPdfProcessorShadow::class])
class ScanTest {

    /**
     * JUnit builds a fresh instance for each test, so every test gets its own server, which stop()
     * shuts down.
     */
    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        // The scores tab lists the user's own scores (UploadEndpoints in the upload area serves
        // them); this user has none yet, so the tab shows only its Add tile.
        server.on("GET", "/musicscore/list") { org.json.JSONArray() }
        // The sign-in reply carries the token and the user record; both are stored so the app sees
        // a signed-in user.
        val signIn = UserEndpoints.signIn(server, "13800000010")
        BaseValue.saveToken(signIn.getString("token"))
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "scan"))
        // Grants both the newer media permissions and the legacy storage ones up front, so the
        // camera, gallery and storage flows are not stopped by a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() {
        server.stop()
        // Undoes logIn's sign-in so the next test starts from a signed-out state.
        UserUtil.logout()
    }

    /** Home → scores tab → Add tile → the import sheet's entry that shows [word]. */
    private fun importEntry(word: String): MainActivity {
        // setup() runs the activity through create, start and resume before the tab is tapped.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // (the tabs take one tap a second)
        home.findViewById<View>(R.id.tabScoreLayout).performClick()
        // The ScoreFragment sits inside HomeScoreFragment's child fragments, so both managers are
        // searched; this gives null until it is attached.
        fun scores() = home.supportFragmentManager.fragments.filterIsInstance<HomeScoreFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ScoreFragment>().firstOrNull()
        // Polls up to 300 rounds until the fragment has a view; once it does, the remaining rounds
        // do nothing.
        repeat(300) { if (scores()?.view == null) idle() }
        val scores = scores()!!
        val list = scores.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the adapter to hold at least the Add tile before laying the list out.
        repeat(100) { if (list.adapter!!.itemCount == 0) idle() }
        // The list is measured and laid out by hand at 1080×1920; without this no view holders
        // exist and findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // With no scores on the server, position 0 is the Add tile.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_view_add).performClick()
        idle()
        // The import sheet is the most recently shown dialog.
        val sheet = ShadowDialog.getLatestDialog()
        val entries = listOf(R.id.addXmlLayout, R.id.addPdfLayout, R.id.addCameraLayout, R.id.addGalleryLayout,
            R.id.addScanLayout, R.id.addOtherLayout).map { sheet.findViewById<View>(it) }
        Screens.show(sheet, "import-sheet", *entries.toTypedArray())
        // single() requires exactly one entry to hold a TextView starting with word; none or
        // several fail the test here.
        entries.single { view(it, word) != null }.performClick()
        idle()
        return home
    }

    /**
     * The sleep gives background threads 20 ms to progress; then the main looper runs whatever is
     * due within the next 100 ms. The polling loops call this once per round.
     */
    private fun idle() {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /**
     * Polls up to 150 rounds. peek leaves the started intent queued, and nextStartedActivity then
     * removes it, so a later call returns the following start. If nothing starts, this fails
     * naming the activity.
     */
    private fun next(from: Activity): Intent {
        repeat(150) {
            shadowOf(from).peekNextStartedActivity()?.let { return shadowOf(from).nextStartedActivity }
            idle()
        }
        throw AssertionError("${from.javaClass.simpleName} opened nothing")
    }

    /**
     * Builds the next screen from the exact intent the app started, so its extras arrive as in the
     * app.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** A one-page PDF, as small as a reader accepts. */
    private fun writePdf(file: File) {
        file.parentFile!!.mkdirs()
        // Three objects: catalog, page tree and a single 200×200 page, numbered 1 to 3 in list
        // order.
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        // Each object's offset is the builder's length before it is appended. Everything is ASCII,
        // so characters equal bytes; for example, object 1 starts at 9, the length of the header
        // line.
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        // The table has objects.size + 1 = 4 entries: entry 0 is the free-list head with
        // generation 65535, then one per object.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is a 10-digit zero-padded offset plus fixed fields, e.g. 9 becomes
        // "0000000009 00000 n ", keeping every entry the same width.
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        // startxref points back at the table's offset taken before it was written, and Root names
        // object 1, the catalog.
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        file.writeText(out.toString())
    }

    @Test
    fun scanFindsThePdfOnTheDeviceAndOpensItsUpload() {
        // The file goes under the public Downloads folder, where this test expects the scan to
        // find it.
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "etude.pdf")
        writePdf(pdf)
        val scan = open(next(importEntry("扫描")), ScanFileActivity::class.java)
        scan.findViewById<TextView>(R.id.btn_scan).performClick()

        val all = open(next(scan), AllPdfActivity::class.java)
        val texts = Screens.show(all, "scan-all-pdf")
        // On failure the message lists every text on the screen.
        assertTrue(texts.toString(), "etude.pdf" in texts)
        // The only PDF on the device is the first row of the list.
        all.findViewById<android.view.ViewGroup>(R.id.ll_content).getChildAt(0).performClick()
        val upload = next(all)
        assertEquals(UploadScoreActivity::class.java.name, upload.component!!.className)
        // The upload screen receives the file's absolute path as EXTRA_DATA.
        assertEquals(pdf.absolutePath, upload.getStringExtra("EXTRA_DATA"))
    }

    @Test
    fun scanWithNoPdfSaysNoneWasFound() {
        val scan = open(next(importEntry("扫描")), ScanFileActivity::class.java)
        scan.findViewById<TextView>(R.id.btn_scan).performClick()
        // Polls up to 100 rounds until a toast appears, then checks its text.
        repeat(100) { if (ShadowToast.getLatestToast() == null) idle() }
        assertEquals("没有找到乐谱文件", ShadowToast.getTextOfLatestToast())
        // peek, not next, so nothing is consumed; a null means the scan opened no screen.
        assertEquals(null, shadowOf(scan).peekNextStartedActivity())
    }

    /** A [width]×[height] JPEG photo; [orientation] is its EXIF orientation tag. */
    private fun writePhoto(file: File, width: Int, height: Int, orientation: Int = ExifInterface.ORIENTATION_NORMAL): File {
        file.parentFile!!.mkdirs()
        // A blank ARGB bitmap is compressed to JPEG at quality 90; use() closes the stream before
        // EXIF is written.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Only the orientation tag changes: the pixels stay width×height, and readers that honour
        // the tag must turn the image themselves.
        ExifInterface(file.absolutePath).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file
    }

    /**
     * inJustDecodeBounds reads only the header, giving (width, height) without decoding pixels and
     * ignoring the EXIF tag.
     */
    private fun size(path: String) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight }

    /** The camera or gallery that [from] started and waits on. */
    private fun picker(from: Activity): Intent {
        // Waits up to 150 rounds for a start made for a result.
        repeat(150) { if (shadowOf(from).peekNextStartedActivityForResult() == null) idle() }
        // Robolectric also records a for-result start in the plain started list; popping it there
        // keeps next() from later returning the picker instead of the following screen.
        shadowOf(from).nextStartedActivity
        return shadowOf(from).nextStartedActivityForResult!!.intent
    }

    /**
     * Delivers RESULT_OK with data to the activity's result handler for the picker's request.
     */
    private fun answerPicker(from: Activity, data: Intent?) =
        shadowOf(from).receiveResult(picker(from), Activity.RESULT_OK, data)

    /**
     * Builds a multi-select gallery reply as ClipData: the first photo creates the clip with an
     * empty label, and each further one is added as an item. At least one photo is required.
     */
    private fun gallery(vararg photos: File) = Intent().apply {
        clipData = ClipData.newRawUri("", Uri.fromFile(photos[0]))
        photos.drop(1).forEach { clipData!!.addItem(ClipData.Item(Uri.fromFile(it))) }
    }

    /**
     * A depth-first search returning the first TextView whose text starts with text, or null when
     * none does.
     */
    private fun view(root: View, text: String): View? = when {
        root is TextView && root.text.startsWith(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun galleryPhotosBecomeAPdfForUpload() {
        val photo = writePhoto(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "page1.jpg"), 60, 80)
        val home = importEntry("相册")
        answerPicker(home, gallery(photo))
        val review = open(next(home), AddPhotoActivity::class.java)
        // The header counts the review's pages: one photo gives "1".
        assertEquals("1", review.findViewById<TextView>(R.id.tv_header_total).text.toString())
        Screens.show(review, "scan-add-photo", review.findViewById(R.id.recyclerview), review.findViewById(R.id.btn_add))
        // Editing the page goes through the scan library's screen, which hands back the page.
        val pages = review.findViewById<RecyclerView>(R.id.recyclerview)
        pages.scrollToPosition(2) // (0 and the last are spacers, 1 the header)
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Position 2 is the one photo's page; its edit button starts the scan library screen for a
        // result.
        pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.img_edit).performClick()
        // The scan screen is built from the intent the review started for a result, as the system
        // would start it.
        val scan = Robolectric.buildActivity(com.scanlibrary.ScanActivity::class.java, picker(review)).setup().get()
        // The last data item is the review's own copy of the photo.
        val page = (pages.adapter as PictureGalleryAdapter).dataList.last().filePath
        assertEquals(page, scan.intent.getStringExtra("filePath"))
        // The review's copy is byte-for-byte the gallery file, so the gallery import copies
        // without re-encoding.
        assertTrue(File(page).readBytes().contentEquals(photo.readBytes()))
        // Whatever result code and intent the scan screen set are handed back to the review as its
        // activity result.
        shadowOf(review).receiveResult(scan.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        // After the edit the count stays at one: the returned page replaces the old one rather
        // than adding to it.
        assertEquals("1", review.findViewById<TextView>(R.id.tv_header_total).text.toString())

        view(review.window.decorView, "下一步")!!.performClick()
        val upload = next(review)
        assertEquals(UploadScoreActivity::class.java.name, upload.component!!.className)
        // PdfReader opens the file named by EXTRA_DATA; one photo gives one page.
        assertEquals(1, PdfReader(upload.getStringExtra("EXTRA_DATA")).numberOfPages)
    }

    @Test
    fun aPdfOrMusicXmlPickedFromTheSheetOpensTheImportForm() {
        // Each round pairs a sheet entry's word, the file to pick and the tag expected in
        // EXTRA_PATH.
        for ((word, name, tag) in listOf(Triple("导入普通乐谱", "etude.pdf", "File"), Triple("导入智能乐谱", "etude.musicxml", "aiscore"))) {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
            // The MusicXML file holds only a root element.
            if (name.endsWith(".pdf")) writePdf(file) else file.writeText("<score-partwise/>")
            // Each round starts from a fresh home screen and a fresh walk through the sheet.
            val home = importEntry(word)
            val files = picker(home)
            assertEquals(Intent.ACTION_GET_CONTENT, files.action)
            // The picker's answer carries the file's uri as data.
            shadowOf(home).receiveResult(files, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            val form = next(home)
            assertEquals(ImportMusicScoreActivity::class.java.name, form.component!!.className)
            assertEquals(listOf(file.path, tag), listOf(form.getStringExtra(ImportMusicScoreActivity.EXTRA_DATA), form.getStringExtra(ImportMusicScoreActivity.EXTRA_PATH)))
        }
    }

    @Test
    fun aPhotoAddedOnTheReviewScreenIsTurnedByItsExifOrientation() {
        val first = writePhoto(File(app.cacheDir, "first.jpg"), 60, 80)
        // Opened directly with the extras callers pass: the first page's path and "album" as its
        // source.
        val review = open(Intent(app, AddPhotoActivity::class.java)
            .putStringArrayListExtra("EXTRA_DATA", arrayListOf(first.absolutePath)).putExtra("extra_path", "album"),
            AddPhotoActivity::class.java)
        // Taken with the phone turned: stored 40×20, to be shown turned 90°.
        val sideways = writePhoto(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "sideways.jpg"),
            40, 20, ExifInterface.ORIENTATION_ROTATE_90)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // (the button takes one tap a second)
        review.findViewById<View>(R.id.btn_add).performClick()
        idle()
        answerPicker(review, gallery(sideways))
        // Polls up to 100 rounds until the header reads "2".
        repeat(100) { if (review.findViewById<TextView>(R.id.tv_header_total).text.toString() != "2") idle() }

        assertEquals("2", review.findViewById<TextView>(R.id.tv_header_total).text.toString())
        val pages = review.findViewById<RecyclerView>(R.id.recyclerview).adapter as PictureGalleryAdapter
        // Stored 40×20 with ROTATE_90, the review's copy is 20×40: the turn was applied to the
        // pixels, so width and height swap.
        assertEquals(20 to 40, size(pages.dataList.last().filePath))
        // The gallery's own file stays as it was taken.
        assertEquals(40 to 20, size(sideways.absolutePath))
    }

    @Test
    fun cameraPhotoGoesToTheReviewScreen() {
        val home = importEntry("拍照")
        val shot = picker(home)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        // The camera app writes the photo where the uri points, then answers.
        val output = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The photo is written into the app's external Pictures folder under the uri's last
        // segment, where the app is expected to read it back.
        writePhoto(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!), 60, 80)
        // A camera given EXTRA_OUTPUT answers with no data, so null is passed.
        shadowOf(home).receiveResult(shot, Activity.RESULT_OK, null)

        val reviewIntent = next(home)
        // The review screen is told its photo came from the camera.
        assertEquals("camera", reviewIntent.getStringExtra("extra_path"))
        val review = open(reviewIntent, AddPhotoActivity::class.java)
        assertEquals("1", review.findViewById<TextView>(R.id.tv_header_total).text.toString())
    }

    @Test
    fun aCoverCroppedAfterAGalleryImportLeavesThePickedPhotoWhole() {
        val home = importEntry("相册") // the gallery import picks without compressing
        answerPicker(home, gallery(writePhoto(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "page1.jpg"), 60, 80)))
        // Takes the review screen's start off the queue so it does not get in the way of the
        // form's starts.
        next(home)
        val pdf = File(app.cacheDir, "score.pdf").also { writePdf(it) }
        // The form is started from home with the picked PDF and the user-upload channel.
        ImportMusicScoreActivity.open(home, UploadChannel.USER_UPLOAD, pdf.path, "test")
        val form = open(next(home), ImportMusicScoreActivity::class.java)
        // Polls up to 150 rounds for the form's next start made for a result and consumes it.
        fun forResult(): Intent {
            repeat(150) { shadowOf(form).nextStartedActivityForResult?.let { return it.intent }; idle() }
            throw AssertionError("the form started nothing")
        }
        while (shadowOf(form).nextStartedActivityForResult != null) Unit // only the form's own start is queued
        val cover = writePhoto(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "cover.jpg"), 120, 60)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // (the button takes one tap a second)
        form.findViewById<View>(R.id.ivEditCover).performClick()
        // The cover button opens a dialog; its pick-photo button starts the photo pick for a
        // result.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dorrerix.photopicker.R.id.pickPhotoBtn).performClick()
        // The pick is answered with the 120×60 cover file.
        shadowOf(form).receiveResult(forResult(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        // After the pick the form starts the crop screen for a result; it is built from that
        // intent.
        val crop = open(forResult(), ClipImageActivity::class.java)
        crop.findViewById<View>(com.dorrerix.photopicker.R.id.okBtn).performClick()

        assertTrue(crop.isFinishing)
        // The picked file still measures 120×60, so confirming the crop left it untouched.
        assertEquals(120 to 60, size(cover.absolutePath))
    }

    @Test
    fun cropKeepsTheCentreInTheFramesProportions() {
        val photo = writePhoto(File(app.cacheDir, "photo/cover.jpg"), 80, 40)
        // The crop gets the photo's path and a frame proportion of 1.5.
        val crop = open(Intent(app, ClipImageActivity::class.java).putExtra("extra_path", photo.absolutePath)
            .putExtra("extra_scale", 1.5f), ClipImageActivity::class.java)
        crop.findViewById<View>(com.dorrerix.photopicker.R.id.okBtn).performClick()

        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The 80×40 photo becomes 26×40: full height 40, width 40 / 1.5 = 26.67 truncated to 26,
        // written over the same file.
        assertEquals(26 to 40, size(photo.absolutePath))
    }
}
