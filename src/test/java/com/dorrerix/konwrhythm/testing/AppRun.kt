package com.dorrerix.konwrhythm.testing

import app.messages.BaseValueApiPigeon
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.BasicMessageChannel
import jj.UserManager
import java.net.URI
import java.util.Properties
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.ApiServer
import standin.UserEndpoints

/**
 * Runs the app the way the start command does: the stand-in server on the port that the app's
 * own settings (assets/config.properties) point at.
 */
object AppRun {

    fun startServer(): ApiServer {
        val settings = Properties().apply {
            RuntimeEnvironment.getApplication().assets.open("config.properties").use { load(it) }
        }
        val server = ApiServer()
        server.start(URI(settings.getProperty("apiHost")).port)
        return server
    }

    /**
     * Signs [phone] in as the Dart login page does: on the server, then its token on the app's own
     * `BaseValueApi.saveToken` channel; returns the server's sign-in reply once the app stored the user.
     */
    fun signIn(server: ApiServer, phone: String): JSONObject {
        val signIn = UserEndpoints.signIn(server, phone)
        BasicMessageChannel(FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveToken", BaseValueApiPigeon.BaseValueApi.getCodec())
            .send(arrayListOf(signIn.getString("token")))
        val userId = signIn.getJSONObject("user").getString("userId")
        repeat(300) {
            if (UserManager.currentUser()?.userId == userId) return signIn
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("the app stored no user for $phone")
    }
}
