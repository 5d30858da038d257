package com.dorrerix.konwrhythm.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.scan.AllPdfActivity
import com.dorrerix.konwrhythm.business.scan.ScanFileActivity
import com.dorrerix.konwrhythm.business.upload.score.UploadScoreActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.HomeScoreFragment
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.home.ScoreFragment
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

    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        // The scores tab lists the user's own scores (UploadEndpoints in the upload area serves
        // them); this user has none yet, so the tab shows only its Add tile.
        server.on("GET", "/musicscore/list") { org.json.JSONArray() }
        val signIn = UserEndpoints.signIn(server, "13800000010")
        BaseValue.saveToken(signIn.getString("token"))
        UserManager.updateUser(UserEntity(userId = signIn.getJSONObject("user").getString("userId"), name = "scan"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA)
    }

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    /** Home → scores tab → Add tile → the import sheet's entry [entryId]. */
    private fun importEntry(entryId: Int): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tabScoreLayout).performClick()
        fun scores() = home.supportFragmentManager.fragments.filterIsInstance<HomeScoreFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ScoreFragment>().firstOrNull()
        repeat(100) { if (scores()?.view == null) idle() }
        val scores = scores()!!
        val list = scores.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        repeat(100) { if (list.adapter!!.itemCount == 0) idle() }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_view_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(entryId).performClick()
        idle()
        return home
    }

    private fun idle() {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun next(from: Activity): Intent {
        repeat(150) {
            shadowOf(from).peekNextStartedActivity()?.let { return shadowOf(from).nextStartedActivity }
            idle()
        }
        throw AssertionError("${from.javaClass.simpleName} opened nothing")
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** A one-page PDF, as small as a reader accepts. */
    private fun writePdf(file: File) {
        file.parentFile!!.mkdirs()
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        file.writeText(out.toString())
    }

    @Test
    fun scanFindsThePdfOnTheDeviceAndOpensItsUpload() {
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "etude.pdf")
        writePdf(pdf)
        val scan = open(next(importEntry(R.id.addScanLayout)), ScanFileActivity::class.java)
        scan.findViewById<TextView>(R.id.btn_scan).performClick()

        val all = open(next(scan), AllPdfActivity::class.java)
        val texts = Screens.show(all, "scan-all-pdf")
        assertTrue(texts.toString(), "etude.pdf" in texts)
        all.findViewById<android.view.ViewGroup>(R.id.ll_content).getChildAt(0).performClick()
        val upload = next(all)
        assertEquals(UploadScoreActivity::class.java.name, upload.component!!.className)
        assertEquals(pdf.absolutePath, upload.getStringExtra("EXTRA_DATA"))
    }

    @Test
    fun scanWithNoPdfSaysNoneWasFound() {
        val scan = open(next(importEntry(R.id.addScanLayout)), ScanFileActivity::class.java)
        scan.findViewById<TextView>(R.id.btn_scan).performClick()
        repeat(100) { if (ShadowToast.getLatestToast() == null) idle() }
        assertEquals("没有找到乐谱文件", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(scan).peekNextStartedActivity())
    }
}
