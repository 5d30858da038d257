/*
 * Runs the app's network layer against a local HTTP server inside the JVM. Each test registers
 * canned JSON replies by path, and start points both Network and NetworkConfig at that server. The
 * tests then check the parsed results, how an error body is mapped, and the headers a request
 * carried. The server's handler stores the last request's headers in a field, and the test reads
 * that field once its blocking call has returned.
 */
package com.dorrerix.network

import app.config.AppConfig
import app.network.request.CallParams
import app.network.request.GetRequest
import com.dorrerix.base.BaseValue
import com.dorrerix.sdk.common.entity.PopupEntity
import com.dorrerix.securitysdklibrary.SecuritySDK
import com.dorrerix.securitysdklibrary.listeners.SecuritySDKConfigListener
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import network2.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * Port 0 lets the system pick a free port, which start reads back; a backlog of 0 means the
     * system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Set on the server's handler thread and read by the test afterwards, so it holds the headers
     * of the last request served.
     */
    private var requestHeaders: Headers? = null

    /**
     * A path can be registered only once per server, or createContext throws; every reply is
     * status 200, so any error has to come from the body.
     */
    private fun reply(path: String, body: String) {
        server.createContext(path) { exchange ->
            requestHeaders = exchange.requestHeaders
            val bytes = body.toByteArray()
            // Giving the exact length makes the server send a fixed-length body rather than a
            // chunked one.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @Before
    fun start() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        server.start()
        val host = "http://127.0.0.1:${server.address.port}"
        // Every host handed to both clients is the local server, so a call through either of them
        // reaches the replies.
        Network.init(host, host, host, host)
        NetworkConfig.init(RuntimeEnvironment.getApplication(), host, host, host, host)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun serverErrorBecomesServerExceptionAndGoodReplyParses() {
        reply("/base/popups", """{"data":{"id":"p1","content":"hi","rtype":2,"rTarget":"https://a.example/x"}}""")
        reply("/base/fail", """{"error":{"code":1003,"message":"参数错误"}}""")

        val popup = runBlocking { Network.get<PopupEntity>("${Network.baseUrl}/base/popups") }
        assertEquals("hi", popup.content)
        assertEquals(2, popup.rtype)
        assertEquals("https://a.example/x", popup.rTarget)

        // The HTTP status is 200 here, so the test expects the error object in the body to become
        // a ServerException carrying that object's code and message.
        val e = runCatching { runBlocking { Network.getOnly("${Network.baseUrl}/base/fail") } }.exceptionOrNull()
        assertTrue(e is ServerException)
        assertEquals("参数错误", (e as ServerException).errorMessage)
        assertEquals(1003, e.errorCode)
    }

    @Test
    fun requestsCarryTheHeadersOfTheTokenInterceptor() {
        reply("/base/client", """{"data":{}}""")
        // The expected headers follow from this listener: qz-package is
        // appName_android:channel:version, giving demo_android:vivo:2.0, and qz-client is
        // deviceId_appName_android, giving dev_demo_android.
        SecuritySDK.setConfigListener(object : SecuritySDKConfigListener {
            override fun getToken() = "t-1"
            override fun getDeviceId() = "dev"
            override fun getChannel() = "vivo"
            override fun getVersion() = "2.0"
            override fun getAppName() = "demo"
        })

        runBlocking { Network.postOnly("${Network.baseUrl}/base/client", mapOf("os" to "android")) }

        // The handler runs before the response is sent, so the headers are already set by the time
        // the call returns; !! fails the test if no request arrived.
        val headers = requestHeaders!!
        assertEquals("t-1", headers.getFirst("qz-token"))
        assertEquals("demo_android:vivo:2.0", headers.getFirst("qz-package"))
        assertEquals("dev_demo_android", headers.getFirst("qz-client"))
    }

    @Test
    fun requestBuildersCarryTheHeadersOfTheApiHeaderInterceptor() {
        reply("/user/info", """{"data":{}}""")
        // These values come from AppConfig and BaseValue rather than the listener; no app name is
        // set, and the expected app part is konwrhythm, giving konwrhythm_android:vivo:2.0.
        AppConfig.setToken("t-2")
        BaseValue.save("key_channel", "vivo")
        BaseValue.save("key_version", "2.0")
        BaseValue.save("key_device_id", "dev")

        // Only the headers the server saw are checked, so the reply is closed without being read.
        GetRequest(CallParams("/user/info")).execute().execute().close()

        val headers = requestHeaders!!
        assertEquals("t-2", headers.getFirst("qz-token"))
        assertEquals("konwrhythm_android:vivo:2.0", headers.getFirst("qz-package"))
        assertEquals("dev_konwrhythm_android", headers.getFirst("qz-client"))
    }
}
