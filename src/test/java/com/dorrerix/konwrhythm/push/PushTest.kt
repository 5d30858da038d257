/*
 * Robolectric tests of the phone makers' push channels. Each test pretends a maker's push package
 * is installed and reruns the Application's onCreate. It then waits either for the server's token
 * table or for a line in the Timber logs. Logs go to a tree planted before each test and uprooted
 * after it, and a token counts only once it starts with the expected prefix. Messages are
 * delivered as the push service would send them: as a start of the manifest's service, or as a
 * broadcast to this package.
 */
package com.dorrerix.konwrhythm.push

import android.app.Service
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.bridge2.PushPigeonUtils
import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import com.idlefish.flutterboost.FlutterBoost
import com.xiaomi.mipush.sdk.MiPushMessage
import io.flutter.plugin.common.BasicMessageChannel
import jj.UserManager
import nh.PushChannel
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
import org.robolectric.shadows.ShadowNetworkInfo
import standin.PushEndpoints
import standin.UserEndpoints
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The phone makers' push channels on a phone that has that maker's push service: the app's start
 * registers, the token reaches the server (logged in only), and the push service's messages reach
 * the app's own service or receiver from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Copy-on-write, so log lines can be added from other threads while the test scans the list.
     */
    private val logs = CopyOnWriteArrayList<String>()
    /**
     * Records each line as "tag message", the form awaitLog searches in.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs += "$tag $message"
        }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun stop() {
        Timber.uproot(tree)
        server.stop()
        UserUtil.logout()
    }

    /**
     * Returns the userId, which is the key of the server's token table.
     */
    private fun logIn(): String {
        val signIn = UserEndpoints.signIn(server, "13800000031")
        BaseValue.saveToken(signIn.getString("token"))
        val userId = signIn.getJSONObject("user").getString("userId")
        UserManager.updateUser(UserEntity(userId = userId, name = "push"))
        return userId
    }

    /** The app starts on a phone that has this maker's push service installed. */
    private fun startOnPhoneWith(pushService: String) {
        // The package and its ApplicationInfo both carry the maker's name, so lookups by either
        // see it as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pushService
            applicationInfo = ApplicationInfo().apply { packageName = pushService }
        })
        // onCreate is called again so the app's start runs with the package now present.
        app.onCreate()
    }

    /** Waits until the server holds this channel's token for the user, starting with [prefix]. */
    private fun awaitToken(userId: String, channel: PushChannel, prefix: String) {
        // 150 rounds of a 20 ms sleep plus idling the main looper. Requiring the prefix means an
        // older token such as "hms-…" does not satisfy a wait for "hms-renewed".
        repeat(150) {
            val token = PushEndpoints.tokens(server)[userId]?.get(channel.type)?.getString("pushToken")
            if (token != null && token.startsWith(prefix)) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // The message includes the whole token table to show what did arrive.
        throw AssertionError("no ${channel.tag} token $prefix… on the server: ${PushEndpoints.tokens(server)}")
    }

    private fun awaitLog(text: String) {
        repeat(150) {
            if (logs.any { text in it }) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        throw AssertionError("no log '$text' in $logs")
    }

    /** The push service starts the app's service that the manifest names for its action. */
    private fun startService(intent: Intent) {
        // The query is limited to this app's package; single() fails unless exactly one service
        // answers the action.
        val name = app.packageManager.queryIntentServices(intent.setPackage(app.packageName), 0).single().serviceInfo.name
        // Builds the named service class and delivers the intent through onStartCommand with flags
        // 0 and start id 1.
        Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().startCommand(0, 1)
    }

    @Test
    fun huaweiReportsItsTokenAndTakesANewOneFromHmsCore() {
        val userId = logIn()
        startOnPhoneWith("com.huawei.hwid")
        awaitToken(userId, PushChannel.HUAWEI, "hms-")

        // A new_token event followed by a data message, both sent to the same messaging action.
        startService(Intent("com.huawei.push.action.MESSAGING_EVENT").putExtra("message_type", "new_token").putExtra("token", "hms-renewed"))
        startService(Intent("com.huawei.push.action.MESSAGING_EVENT").putExtra("data", """{"scoreId":"7"}"""))

        awaitToken(userId, PushChannel.HUAWEI, "hms-renewed")
        // The data JSON is logged as a map, {scoreId=7}.
        awaitLog("onMessageReceived:{scoreId=7}")
    }

    @Test
    fun oppoReportsItsTokenAndItsServiceTakesAMessage() {
        val userId = logIn()
        startOnPhoneWith("com.heytap.mcs")
        awaitToken(userId, PushChannel.OPPO, "oppo-")

        startService(Intent("com.heytap.mcs.action.RECEIVE_MCS_MESSAGE").putExtra("messageID", "m1").putExtra("content", "new scores"))
        awaitLog("AppPushMessageService DataMessage{messageID=m1, content=new scores}")
    }

    @Test
    fun vivoReportsItsTokenAndItsReceiverTakesAMessage() {
        val userId = logIn()
        startOnPhoneWith("com.vivo.pushservice")
        awaitToken(userId, PushChannel.VIVO, "vivo-")
        awaitLog("onReceiveRegId vivo-")

        app.sendBroadcast(Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.packageName)
            .putExtra("method", "onTransmissionMessage").putExtra("message", "practice reminder"))
        awaitLog("onTransmissionMessage practice reminder")
    }

    @Test
    fun xiaomiRegistersOnceTheNetworkIsBackAndItsReceiverTakesAMessage() {
        val userId = logIn()
        // The current network info is kept so it can be restored; setting it to null makes the
        // phone look offline at start.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        startOnPhoneWith("com.xiaomi.xmsf")
        ShadowLooper.idleMainLooper()
        // Offline, no token reaches the server for this user.
        assertEquals(null, PushEndpoints.tokens(server)[userId])

        // Falls back to a connected Wi-Fi info when no network was active before.
        connectivity.setActiveNetworkInfo(online ?: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The test expects the connectivity broadcast to lead to registration and then to the
        // token upload.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitToken(userId, PushChannel.XIAOMI, "mi-")

        // Delivered to this package only, with the message as a MiPushMessage extra.
        app.sendBroadcast(Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.packageName)
            .putExtra("message", MiPushMessage("lesson ready", mapOf("scoreId" to "9"))))
        awaitLog("onNotificationMessageArrived extra: {scoreId=9}")
    }

    @Test
    fun tokenIsNotReportedLoggedOutAndIsSentWhenFlutterAsksAfterLogin() {
        startOnPhoneWith("com.huawei.hwid")
        // The Huawei token is obtained while no user is logged in.
        awaitLog("get token:hms-")
        Thread.sleep(500)
        // Half a second later the server still holds no tokens.
        assertTrue(PushEndpoints.tokens(server).isEmpty())

        val userId = logIn()
        // Sends a null message on the pigeon channel for uploadPushToken through the FlutterBoost
        // engine's messenger, as the Flutter side would after login. The token then has to reach
        // the server.
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_knowrhythm.PushHostApi.uploadPushToken", PushPigeonUtils.PushHostApi.getCodec()).send(null)
        awaitToken(userId, PushChannel.HUAWEI, "hms-")
    }
}
