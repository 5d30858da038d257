/*
 * Exercises screens reached from the mine tab and its settings under Robolectric with a local test
 * server. These are the followers list, binding WeChat from the account page, a cancelled bind,
 * another user's homepage and the recommended-apps page. Each test signs in first, and other users
 * signed in on the same server act as a follower or a second profile. Each screen is built from
 * the intent the previous screen started. WeChat's reply goes through the SDK's message channel to
 * the app's WeChat entry activity, and background replies are awaited with idleUntil.
 */
package com.dorrerix.konwrhythm.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.account.AccountActivity
import com.dorrerix.konwrhythm.business.mine.MyFollowerActivity
import com.dorrerix.konwrhythm.business.mine.PersonalHomepageActivity
import com.dorrerix.konwrhythm.business.mine.UserSettingActivity
import com.dorrerix.konwrhythm.business.recommend.RecommendActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.dorrerix.wechat.WXManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import jj.UserManager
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import source.PageSource
import standin.LoginPayEndpoints
import standin.SettingsEndpoints
import standin.UserEndpoints
import java.util.concurrent.TimeUnit

/** Followers, binding WeChat, More apps, another user's homepage, reached from the mine tab and its settings. */
@RunWith(RobolectricTestRunner::class)
class MineMoreTest {

    /**
     * A new server for each test instance; stop() ends it.
     */
    private val server = AppRun.startServer()
    private lateinit var signIn: JSONObject
    /**
     * Read from the sign-in reply on every access, so it is only valid after signIn() has run.
     */
    private val userId get() = signIn.getJSONObject("user").getString("userId")

    @Before
    fun signIn() {
        signIn = UserEndpoints.signIn(server, "13800000019")
        BaseValue.saveToken(signIn.getString("token"))
        // The local user gets only the id and name from the reply; other fields keep UserEntity's
        // defaults.
        UserManager.updateUser(UserEntity(userId = userId, name = signIn.getJSONObject("user").getString("name")))
    }

    @After
    fun stop() {
        // Server first, then the local login, undoing signIn() in reverse.
        server.stop()
        UserUtil.logout()
    }

    /**
     * Polls up to 100 rounds of a 20 ms sleep plus 100 ms of looper time and fails with an
     * AssertionError if check never holds.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("never happened")
    }

    /**
     * Depth-first list of every TextView's text under view, hidden views included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds the home screen and gives its startup 2 s of looper time. It then taps the mine tab,
     * and the last idle runs what the tab switch posted.
     */
    private fun mineTab(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.tabMineLayout).performClick()
        ShadowLooper.idleMainLooper()
        return home
    }

    /** The settings page opened with the intent its start() builds; a row tapped, and the screen it started. */
    private fun <T : Activity> fromSettings(row: Int, type: Class<T>): T {
        val home = mineTab()
        UserSettingActivity.start(home, UserManager.currentUser()!!, PageSource.unknow)
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Settings rows take their clicks on the bgView child.
        settings.findViewById<View>(row).findViewById<View>(R.id.bgView).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        // type.name is the fully qualified class name, the same form as the component's className.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun fansPageListsTheFollowersFromTheServer() {
        // A second user signed in on the same server acts as the follower; only its user object is
        // kept.
        val fan = UserEndpoints.signIn(server, "13800000020").getJSONObject("user")
        // Makes the fan follow the signed-in user on the server, so the followers list has one
        // entry.
        SettingsEndpoints.follow(server, fan.getString("userId"), userId)
        // The page is built from the intent its own createIntent makes for the current user.
        val page = Robolectric.buildActivity(MyFollowerActivity::class.java,
            MyFollowerActivity.createIntent(RuntimeEnvironment.getApplication(), UserManager.currentUser()!!, 1)).setup().get()
        // The fan's name appears anywhere in the window once the server's list has loaded.
        idleUntil { texts(page.window.decorView).contains(fan.getString("name")) }
        assertTrue(texts(page.window.decorView).contains("我的粉丝"))
        Screens.show(page, "mine-7-fans", page.findViewById(R.id.followButton))
    }

    @Test
    fun bindWechatFromAccountSettingsBindsItOnTheServer() {
        val home = mineTab()
        // Advances the looper clock before the tap, because the mine tab's rows ignore a tap
        // within a second of the last one.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.account_view).performClick()
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Tapping the WeChat row issues the login request whose state weChatAnswers copies into
        // the reply.
        account.findViewById<View>(R.id.changeBindWxGroup).performClick()
        // The server issues a code tied to open id wx-open-19, and the reply carries it with
        // ERR_OK, as a successful login would.
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = LoginPayEndpoints.issueWxCode(server, "wx-open-19") })
        // The local user's wxBind turns true once the bind has gone through and the user is
        // refreshed.
        idleUntil { UserManager.currentUser()!!.wxBind }
        // The server's user record, looked up by this test's token.
        val user = UserEndpoints.users(server)[signIn.getString("token")]!!
        assertEquals("wx-open-19", user.getString("wxOpenId"))
        // The account page then shows the nickname the server stored for that open id.
        idleUntil { account.findViewById<TextView>(R.id.tvName).text.toString() == user.getString("wxNickname") }
    }

    /** WeChat (not installed: the SDK sends nothing) answers the app's latest request, with its state, through the app's entry screen. */
    private fun weChatAnswers(resp: SendAuth.Resp) {
        val app = RuntimeEnvironment.getApplication()
        // The reply must carry the state of the app's latest request, which WXManager.loginState
        // holds.
        resp.state = WXManager.loginState
        // Sends the reply into the app's own package. The shadow records the activity intent this
        // produces instead of starting it.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = Bundle().apply {
                resp.toBundle(this)
                putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // Building the entry activity from that recorded intent is what hands the reply to the
        // app.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun aCancelledWechatBindLeavesALaterWechatLoginUnbound() {
        val home = mineTab()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.account_view).performClick()
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        account.findViewById<View>(R.id.changeBindWxGroup).performClick()
        // The first reply answers the bind request with a user cancel.
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // Later WeChat hands a code to another login (the login page's).
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = LoginPayEndpoints.issueWxCode(server, "wx-open-20") })
        // An absence cannot be polled for, so a fixed 50 rounds (about 1 s of wall time, 5 s of
        // looper time) give any late bind time to happen.
        repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The server's record has no wxOpenId, so the later code did not bind this account.
        assertFalse(UserEndpoints.users(server)[signIn.getString("token")]!!.has("wxOpenId"))
        assertFalse(UserManager.currentUser()!!.wxBind)
    }

    @Test
    fun anotherUsersHomepageShowsThatUser() {
        // The other user exists only on the server. The homepage gets an entity holding just that
        // id and must load the name itself.
        val other = UserEndpoints.signIn(server, "13800000021").getJSONObject("user")
        val home = mineTab()
        PersonalHomepageActivity.start(home, UserEntity(userId = other.getString("userId")), parentFromSource = PageSource.unknow)
        val page = Robolectric.buildActivity(PersonalHomepageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The other user's name shows once the homepage's request has returned.
        idleUntil { texts(page.window.decorView).contains(other.getString("name")) }
    }

    @Test
    fun moreAppsListsTheRecommendedAppsFromTheServer() {
        // The app card's background music URL, which the media player shadow must know before the
        // page plays it.
        val music = "http://localhost/metronome.mp3"
        // As on a phone, start() on a player without a source reports an error instead of playing.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        // Registers the URL with a 1000 ms duration and no preparation delay, so preparing that
        // source succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), ShadowMediaPlayer.MediaInfo(1000, 0))
        // One recommended-app card on the server, whose background music points at the registered
        // URL.
        SettingsEndpoints.apps(server).add(JSONObject().put("cardId", "1").put("appName", "节拍器").put("appContent", "随时练习")
            .put("appUrl", "https://apps.example/metronome.apk").put("appBgMusic", music))
        // Reaches the page through the settings row with id moreApp.
        val page = fromSettings(R.id.moreApp, RecommendActivity::class.java)
        // The card's name appears once the server's list is shown.
        idleUntil { texts(page.window.decorView).contains("节拍器") }
        Screens.show(page, "mine-8-more-apps")
    }
}
