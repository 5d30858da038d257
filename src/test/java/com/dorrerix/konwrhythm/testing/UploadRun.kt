package com.dorrerix.konwrhythm.testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import upload.OkHttpUploader
import upload.UploadManager

/**
 * The upload modules as the app runs them: both uploaders as the Application set them up
 * (`UploadManager.init`, `Uploader.init`), and the upload
 * signer's fixed hosts (`https://base[-d].upload.example` and `https://base[-d].platform.example`,
 * written into the code, not the settings) resolved to the stand-in server, as a hosts entry would.
 */
object UploadRun {

    fun start(context: Context) {
        val port = java.util.Properties().apply { context.assets.open("config.properties").use { load(it) } }
            .getProperty("apiHost").toHttpUrl().port
        val okUploader = waitFor { UploadManager.uploader as? OkHttpUploader }
        waitFor { okUploader.client }
        okUploader.client = routed(okUploader.client, port)
        val impl = com.dorrerix.sdk.uploader.Uploader::class.java.getDeclaredField("mUploader")
            .apply { isAccessible = true }.get(null)
        val clientField = impl.javaClass.getDeclaredField("mClient").apply { isAccessible = true }
        clientField.set(impl, routed(waitFor { clientField.get(impl) as OkHttpClient? }, port))
    }

    /**
     * The device's network is a validated one, as a phone's usually is (the constraint
     * `NetworkType.CONNECTED` of the app's work asks for that from API 26).
     */
    fun online(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The unique work [name] once WorkManager has run it to its end (it starts it when its constraints are met). */
    fun finishedWork(context: Context, name: String): WorkInfo {
        val manager = WorkManager.getInstance(context)
        repeat(500) {
            manager.getWorkInfosForUniqueWork(name).get().firstOrNull { it.state.isFinished }?.let { return it }
            Thread.sleep(20)
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        throw AssertionError("work $name: ${manager.getWorkInfosForUniqueWork(name).get()}")
    }

    private fun routed(client: OkHttpClient, port: Int): OkHttpClient =
        client.newBuilder().addInterceptor(Interceptor { chain ->
            val url = chain.request().url
            if (url.host.endsWith(".example")) {
                chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme("http").host("localhost").port(port).build()).build())
            } else chain.proceed(chain.request())
        }).build()

    private fun <T> waitFor(get: () -> T?): T {
        repeat(200) { get()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("upload module not set up")
    }
}
