/*
 * Tests the mine tab and the pages it leads to under Robolectric against a local test server.
 * These cover sign-out, account deletion, phone binding, About, feedback, profile editing,
 * customer service, the instrument and preference pickers, and the creator-only revenue row. Each
 * test signs in through AppRun. It then either taps through from the home screen with tap(), which
 * waits for the started intent and builds that activity, or builds a page directly. Server effects
 * are read from the server's user records by the sign-in token, and UI effects are polled with
 * idleUntil.
 */
package com.dorrerix.konwrhythm.mine

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.Constants
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.account.AccountActivity
import com.dorrerix.konwrhythm.business.account.AccountBindActivity
import com.dorrerix.konwrhythm.business.account.BaseAccountActivity
import com.dorrerix.konwrhythm.business.login.LoginActivity
import com.dorrerix.konwrhythm.business.mine.AboutActivity
import com.dorrerix.konwrhythm.business.mine.CustomerQRCodeActivity
import com.dorrerix.konwrhythm.business.mine.EditInfoActivity
import com.dorrerix.konwrhythm.business.mine.UserPreferencesActivity
import com.dorrerix.konwrhythm.business.mine.UserSettingActivity
import com.dorrerix.konwrhythm.view.FlowLayout
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import source.PageSource
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import jj.UserManager
import ke.PhoneFormatter
import org.json.JSONObject
import org.junit.After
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
import standin.UserEndpoints
import java.util.concurrent.TimeUnit

/** The mine tab and the pages it opens, tapped through from the home screen. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * A new server for each test instance; stop() ends it.
     */
    private val server = AppRun.startServer()
    private lateinit var signIn: JSONObject

    @Before
    fun signIn() {
        // AppRun.signIn does the whole sign-in here. The reply is kept for the user's name, id,
        // phone and token.
        signIn = AppRun.signIn(server, "13800000009")
    }

    @After
    fun stop() {
        // Server first, then the local login.
        server.stop()
        UserUtil.logout()
    }

    /**
     * Up to 100 rounds of a 20 ms sleep plus 100 ms of looper time, returning on the first true
     * check.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("never happened")
    }

    /** The name on the mine tab (the library tab's rows use the same view id). */
    private fun mineName(home: MainActivity): TextView = home.supportFragmentManager.fragments
        .first { it is HomeMineFragment }.requireView().findViewById(R.id.tv_name)

    /** The home screen on its mine tab, as the user reaches it. */
    private fun mineTab(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds let the home screen's startup settle before the tab is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.tabMineLayout).performClick()
        ShadowLooper.idleMainLooper()
        return home
    }

    /** Taps a row and opens the screen it started. */
    private fun <T : Activity> tap(from: Activity, id: Int, type: Class<T>): T = tap(from, from.findViewById(id), type)

    /**
     * Advances the clock and clicks. It then polls until the source activity's shadow has a
     * started intent, and builds that intent's activity. The assertion fails if a different screen
     * was started.
     */
    private fun <T : Activity> tap(from: Activity, view: View, type: Class<T>): T {
        // The rows ignore a tap within a second of the last one (from the clock's start).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        view.performClick()
        // peek leaves the intent in place for the next line to take.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The settings page, opened with the intent its start() builds for [user]. */
    private fun settings(user: UserEntity): UserSettingActivity {
        val home = mineTab()
        UserSettingActivity.start(home, user, PageSource.unknow)
        // Built from the intent start() recorded, so the page sees the user passed in, which may
        // differ from the stored one.
        return Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** A settings row: its clicks go to the row's background view. */
    private fun row(from: Activity, id: Int): View = from.findViewById<View>(id).findViewById(R.id.bgView)

    /**
     * Runs pending work so the dialog is shown, presses its positive button, then runs what that
     * button posted. The latest dialog must be an AppCompat AlertDialog.
     */
    private fun confirm() {
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun mineTabShowsTheSignedInUserFromTheServer() {
        val home = mineTab()
        val name = signIn.getJSONObject("user").getString("name")
        // The name comes from the server's profile reply, so it is polled.
        idleUntil { mineName(home).text.toString() == name }
        Screens.show(home, "mine-1-tab", home.findViewById(R.id.practice_view), home.findViewById(R.id.about_view))
    }

    @Test
    fun logOutClearsTheStoredTokenAndOpensLogin() {
        // The tap helper returns the built AccountActivity after tapping the account row on the
        // mine tab.
        val account = tap(mineTab(), R.id.account_view, AccountActivity::class.java)
        Screens.show(account, "mine-2-account", account.findViewById(R.id.tvSignOut))
        account.findViewById<View>(R.id.tvSignOut).performClick()
        // Sign-out asks first, and confirm() accepts.
        confirm()
        assertEquals("", BaseValue.getToken())
        // The login screen is started from the account page itself.
        assertEquals(LoginActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndLogsOut() {
        val account = tap(mineTab(), R.id.account_view, AccountActivity::class.java)
        account.findViewById<View>(R.id.tv_logout).performClick()
        confirm()
        // The token is cleared asynchronously here, so it is polled rather than checked once.
        idleUntil { BaseValue.getToken().isEmpty() }
        // No server user may still carry the signed-in user's id.
        assertFalse(UserEndpoints.users(server).values.any { it.getString("userId") == signIn.getJSONObject("user").getString("userId") })
    }

    @Test
    fun bindPhoneOpensTheBindPage() {
        val account = tap(mineTab(), R.id.account_view, AccountActivity::class.java)
        account.findViewById<View>(R.id.changeBindMobileGroup).performClick()
        val intent = shadowOf(account).nextStartedActivity
        assertEquals(AccountBindActivity::class.java.name, intent.component!!.className)
        // The extra defaults to 0 here, so a missing login type fails the check.
        assertEquals(1L, intent.getLongExtra(BaseAccountActivity.EXTRA_LOGIN_TYPE, 0))
    }

    @Test
    fun aboutShowsTheAppAndOpensTheUserAgreement() {
        val about = tap(mineTab(), R.id.about_view, AboutActivity::class.java)
        Screens.show(about, "mine-3-about", about.findViewById(R.id.tv_privacy_agreement))
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("V1.0.0", about.findViewById<TextView>(R.id.copyrightText).text.toString())
        // tap() waits for the About page's own started activity in the same way.
        val web = tap(about, R.id.tv_user_agreement, WebViewActivity::class.java)
        // findWebView walks the window for the first WebView, so the check does not depend on the
        // page's layout ids.
        assertEquals(Constants.H5_USER_AGREEMENT, shadowOf(web.window.decorView.findWebView()).lastLoadedUrl)
    }

    @Test
    fun feedbackOpensItsPageInTheWebView() {
        val web = tap(mineTab(), R.id.feedback_view, WebViewActivity::class.java)
        assertEquals(Constants.FEEDBACK_URL, shadowOf(web.window.decorView.findWebView()).lastLoadedUrl)
    }

    @Test
    fun editedNameIsSavedOnTheServerAndShowsOnTheMineTab() {
        val edit = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        edit.findViewById<EditText>(R.id.etName).setText("新名字")
        Screens.show(edit, "mine-10-edit-profile", edit.findViewById(R.id.maleSelectView), edit.findViewById(R.id.btnSave))
        // The server record is read right after the page finishes, so finishing stands for the
        // save having reached the server.
        edit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { edit.isFinishing }
        assertEquals("新名字", UserEndpoints.users(server)[signIn.getString("token")]!!.getString("name"))
        // A new home screen loads the profile again and must show the new name.
        val home = mineTab()
        idleUntil { mineName(home).text.toString() == "新名字" }
    }

    @Test
    fun anEmptyNicknameCannotBeSaved() {
        val edit = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        // Clearing the name field leaves nothing to save, so the save button must be disabled.
        edit.findViewById<View>(R.id.iv_delete).performClick()
        assertFalse(edit.findViewById<View>(R.id.btnSave).isEnabled)
    }

    @Test
    fun customerServiceShowsTheQrCodeOfTheServersWeChatService() {
        val settings = settings(UserManager.currentUser()!!)
        // The customer-service entry is a settings row, so its clickable view comes from row().
        val page = tap(settings, row(settings, R.id.connectCustomerServer), CustomerQRCodeActivity::class.java)
        // Only the end of the QR code's path is checked, because the host is the test server's.
        assertTrue(page.intent.getStringExtra(CustomerQRCodeActivity.EXTRA_QRCODE)!!.endsWith("/customer/service/qrcode.png"))
        // Polls until an image has been set from the server's address.
        idleUntil { page.findViewById<ImageView>(R.id.qr).drawable != null }
        assertTrue(Screens.show(page, "mine-4-qrcode").contains("微信客服"))
    }

    @Test
    fun mineTabKeepsThePhoneAndCreatorRoleOfTheStoredUser() {
        val phone = signIn.getJSONObject("user").getString("mobile")
        // The server record gets a new name and the creator flag before the tab opens, so the
        // tab's profile fetch brings both.
        UserEndpoints.users(server)[signIn.getString("token")]!!.put("name", "创作者").put("scoreCreator", true)
        val home = mineTab()
        // The new name showing means the fetch has been applied.
        idleUntil { mineName(home).text.toString() == "创作者" }
        // The phone from sign-in must survive that refresh in the stored user.
        assertEquals(phone, UserManager.currentUser()!!.mobile)
        assertTrue(UserManager.currentUser()!!.scoreCreator)
        val account = tap(home, R.id.account_view, AccountActivity::class.java)
        // The account page shows the phone in its masked form.
        assertEquals(PhoneFormatter.mask(phone), account.findViewById<TextView>(R.id.labelPhone).text.toString())
    }

    @Test
    fun instrumentPickerSavesTheChosenInstrumentsAndLevel() {
        val picker = tap(mineTab(), R.id.instrument_view, InstrumentActivity::class.java)
        // The flow layout in the instrument section holds one child per instrument, each labelled
        // by tv_name.
        val flow = picker.findViewById<View>(R.id.instrument_layout).findViewById<ViewGroup>(R.id.flow_layout)
        // The child whose label is name, or null while the list has not loaded.
        fun item(name: String) = (0 until flow.childCount).map { flow.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == name }
        // Instruments come from the server, so the list is polled until 吉他 exists.
        idleUntil { item("吉他") != null }
        item("吉他")!!.performClick()
        // Sets the level picker straight to 3, which the server must then store.
        picker.findViewById<NumberPickerView>(R.id.level_picker).value = 3
        picker.findViewById<View>(R.id.btn_confirm).performClick()
        // The page finishes after confirming; the server record is read after that.
        idleUntil { picker.isFinishing }
        val user = UserEndpoints.users(server)[signIn.getString("token")]!!
        assertEquals("吉他", user.getString("instrument"))
        assertEquals(3, user.getInt("level"))
    }

    @Test
    fun settingsOpenAbout() {
        val settings = settings(UserManager.currentUser()!!)
        Screens.show(settings, "mine-5-settings", row(settings, R.id.preferencesMenuView))
        val about = tap(settings, row(settings, R.id.aboutMenuView), AboutActivity::class.java)
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun platformRevenueShowsOnlyForScoreCreators() {
        // The stored user is not a creator, so the revenue row is hidden.
        assertEquals(View.GONE, settings(UserManager.currentUser()!!).findViewById<View>(R.id.walletMenuView).visibility)
        // A copy with scoreCreator set, passed only through the settings intent, so the stored
        // user stays unchanged.
        val creator = settings(UserManager.currentUser()!!.copy(scoreCreator = true))
        assertEquals(View.VISIBLE, creator.findViewById<View>(R.id.walletMenuView).visibility)
        // Moves the clock past the rows' tap debounce, as tap() does.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        row(creator, R.id.walletMenuView).performClick()
        // The Flutter route is started from the application, so its intent is read off the
        // application's shadow.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FlutterBoostActivity::class.java.name, page.component!!.className)
        assertEquals("/mine/platformRevenue", page.data!!.path)
    }

    @Test
    fun preferencesAreSavedOnTheServer() {
        val settings = settings(UserManager.currentUser()!!)
        val prefs = tap(settings, row(settings, R.id.preferencesMenuView), UserPreferencesActivity::class.java)
        // The chip labelled name inside a section's FlowLayout, or null before that section has
        // loaded.
        fun item(layout: Int, name: String) = prefs.findViewById<View>(layout).findViewById<FlowLayout>(R.id.flowLayout).let { flow ->
            (0 until flow.childCount).map { flow.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv).text == name }
        }
        // Only the occupation list is awaited; the instrument chip is then looked up directly.
        idleUntil { item(R.id.occupation_chooser_layout, "教师") != null }
        item(R.id.instrument_layout, "吉他")!!.performClick()
        item(R.id.occupation_chooser_layout, "教师")!!.performClick()
        Screens.show(prefs, "mine-6-preferences", item(R.id.instrument_layout, "吉他")!!, prefs.findViewById(R.id.btn_confirm))
        prefs.findViewById<View>(R.id.btn_confirm).performClick()
        // The page finishes after confirming; the server record is read after that.
        idleUntil { prefs.isFinishing }
        val user = UserEndpoints.users(server)[signIn.getString("token")]!!
        assertEquals("吉他", user.getString("instrument"))
        assertEquals("教师", user.getString("occupationName"))
    }

    /**
     * Depth-first search for the first WebView. A child without one throws, and runCatching turns
     * that into null so the search moves on. A group with none at all throws
     * NoSuchElementException from firstNotNullOf.
     */
    private fun View.findWebView(): WebView = when (this) {
        is WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOf { i ->
            runCatching { getChildAt(i).findWebView() }.getOrNull()
        }
        else -> throw NoSuchElementException()
    }
}
