/*
 * Drives the score-creator certification flow under Robolectric against a local test server. Each
 * test signs a user in on the server and stores the token and current user. It then walks from the
 * home activity through settings to the certification web page, building each screen from the
 * intent the previous one started. The tests check the URL the page loads and how the page's
 * bridge handles a goUpload message from the certification page and from another site. They also
 * check that the upload entrance dialog lists the server's scores and recordings.
 */
package com.dorrerix.konwrhythm.mine

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.mine.UserSettingActivity
import com.dorrerix.konwrhythm.business.mine.WebViewCertificationActivity
import com.dorrerix.konwrhythm.business.upload.UploadEntranceDialog
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.webview.WVJBWebView
import com.google.android.material.tabs.TabLayout
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import config.WebUrls
import jj.UserManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import source.PageSource
import standin.UploadEndpoints
import standin.UserEndpoints
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import java.util.concurrent.TimeUnit

/** The score-creator certification page: opened from settings, its page's bridge, the upload entrance it leads to. */
@RunWith(RobolectricTestRunner::class)
class CertificationTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and stop()
     * shuts it down afterwards.
     */
    private val server = AppRun.startServer()
    /**
     * Set in signIn() before each test. Its token is reused to tie the server-side scores and
     * recordings to this user.
     */
    private lateinit var signIn: JSONObject

    @Before
    fun signIn() {
        // The token and user are stored locally before any activity is built, because the screens
        // read the current user and send the saved token.
        signIn = UserEndpoints.signIn(server, "13800000031")
        BaseValue.saveToken(signIn.getString("token"))
        val user = signIn.getJSONObject("user")
        // Only the id and name are copied into the local user; its other fields keep UserEntity's
        // defaults.
        UserManager.updateUser(UserEntity(userId = user.getString("userId"), name = user.getString("name")))
    }

    @After
    fun stop() {
        // Teardown runs in the reverse order of signIn(): the server goes first, then the local
        // login.
        server.stop()
        UserUtil.logout()
    }

    /**
     * Polls check up to 100 times and returns as soon as it is true. Each round sleeps 20 ms of
     * real time for background replies, then runs 100 ms of main-looper time for posted UI work.
     * The worst case is about 2 s of wall time and 10 s of looper time.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Reached only when all 100 checks were false.
        throw AssertionError("never happened")
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, hidden ones
     * included; any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home, mine tab, settings, the certification row: the page it starts. */
    private fun certificationPage(): WebViewCertificationActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time let the home screen's startup work run before settings is
        // opened.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // start() only records an intent on the home activity's shadow; the next line builds
        // settings from exactly that intent and its extras.
        UserSettingActivity.start(home, UserManager.currentUser()!!, PageSource.unknow)
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The row's clicks are handled by its inner bgView, so the tap goes to that child.
        settings.findViewById<View>(R.id.menuItemThree).findViewById<View>(R.id.bgView).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        // Fails early if the row started any other screen.
        assertEquals(WebViewCertificationActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WebViewCertificationActivity::class.java, intent).setup().get()
    }

    @Test
    fun settingsCertificationRowOpensTheCertificationPage() {
        val page = certificationPage()
        // The shadow keeps the URL of the web view's last load call, which must be the
        // certification address from WebUrls.
        assertEquals(WebUrls.certification(), shadowOf(page.findViewById<WVJBWebView>(R.id.web_view)).lastLoadedUrl)
        Screens.show(page, "mine-9-certification")
    }

    @Test
    fun pageGoUploadOpensTheUploadWorksRoute() {
        val webView = certificationPage().findViewById<WVJBWebView>(R.id.web_view)
        // Fetches the object the page registered as a JavaScript interface under WVJBInterface, so
        // the test can call it the way page script would.
        val bridge = shadowOf(webView).getJavascriptInterface("WVJBInterface")
        // A bridge message shaped as page script sends it: a handler name, an empty data object
        // and a callback id.
        val message = JSONObject().put("handlerName", "goUpload").put("data", JSONObject()).put("callbackId", "cb_1")
        // The bridge's type is only known at run time, so its notice(String) method is found by
        // reflection, with Java access checks switched off.
        val notice = bridge.javaClass.getMethod("notice", String::class.java).apply { isAccessible = true }
        notice.invoke(bridge, message.toString())
        // Runs the main-thread work the bridge posted, where the navigation starts.
        ShadowLooper.idleMainLooper()
        // The route is started from the application context, so its intent is read off the
        // application's shadow.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FlutterBoostActivity::class.java.name, intent.component!!.className)
        // The Flutter route travels as the intent's data path; the extra defaults to false here so
        // that a missing uploadScore fails.
        assertEquals("/upload/works", intent.data!!.path)
        assertTrue(intent.getBooleanExtra("uploadScore", false))

        // A link on the page leads to another site, whose page calls the same handler.
        shadowOf(webView).pushEntryToHistory("https://elsewhere.example/page")
        // The same message now arrives while the web view's history shows the other site's page.
        notice.invoke(bridge, message.toString())
        ShadowLooper.idleMainLooper()
        // The first intent was already taken above, so null here means no screen was started for
        // the second message.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun uploadEntranceListsTheUsersScoresAndRecordings() {
        val token = signIn.getString("token")
        // The token field makes the server list this score as the user's; its name is what the
        // dialog's first tab must show.
        UploadEndpoints.scores(server).add(JSONObject().put("id", "s-31").put("name", "小星星").put("libScoreId", "lib-31").put("token", token))
        // A recording for score s-31, so the media tab has an entry under the same score name.
        UploadEndpoints.recordings(server).add(JSONObject().put("musicScoreId", "s-31")
            .put("soundRecordingUrl", "http://localhost/oss/rec-31.mp3").put("duration", 12).put("token", token))
        val page = certificationPage()
        // Granted before the dialog is shown, so any media permission check it makes passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val dialog = UploadEntranceDialog.createWithAllTabs(page, false)
        dialog.showPopupWindow()
        // Waits for the server's list to arrive and render the score name in the popup.
        idleUntil { texts(dialog.contentView).contains("小星星") }
        // Index 1 is the second tab; the next lines look for its content among the page's
        // fragments.
        dialog.contentView.findViewById<TabLayout>(R.id.importHeaderTab).getTabAt(1)!!.select()
        // A lambda that is read again on each poll, because the fragment and its view may not
        // exist yet right after the tab is selected.
        val media = { page.supportFragmentManager.fragments.firstOrNull { it is bi.MediaFragment }?.view }
        // Passes once the fragment's practise_items list shows the score name; a missing fragment
        // or view keeps the wait going.
        idleUntil { media()?.let { texts(it.findViewById(R.id.practise_items)).contains("小星星") } == true }
        // Dismissed and idled so the popup is closed before teardown stops the server.
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
    }
}
