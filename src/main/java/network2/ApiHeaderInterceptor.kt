/*
 * Rewrites every outgoing request to carry app identity headers read from AppConfig on each call:
 * token, package string, client id, language and time zone. header() replaces any value already
 * set under the same name. Requests whose full url contains "login" anywhere, the query included,
 * also get device OS, model, brand and type headers. The rebuilt request keeps the original method
 * and body and is passed down the chain.
 */
package network2

import android.os.Build
import app.config.AppConfig
import app.util.LanguageManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * api限制的参数拦截器
 */
class ApiHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val appName = AppConfig.getAppName()
        val channel = AppConfig.getChannel()
        val appVersion = AppConfig.getVersion()
        val deviceId = AppConfig.getDeviceId()
        //被改变的请求
        val changedRequest = originRequest.newBuilder()
            .header("Content-STATUS", "application/json")
        changedRequest.header("qz-token",AppConfig.getToken())
        // Example: app "foo", channel "gp" and version "1.2" give "foo_android:gp:1.2".
        changedRequest.header(
            "qz-package",
            appName + "_android:" + channel + ":" + appVersion
        )
        changedRequest.header("qz-client", "$deviceId" + "_" + appName + "_android")
        changedRequest.header("qz-lang", LanguageManager.getLanguageKey())
        changedRequest.header("qz-tz", AppConfig.getTimeZone())
        val originUrl = originRequest.url.toString()

        if (originUrl.contains("login")) {
            changedRequest.header("qz-os", "${Build.DEVICE}_${Build.VERSION.SDK_INT}")
            changedRequest.header("qz-dm", Build.MODEL)
            changedRequest.header("qz-device-name", Build.BRAND)
            changedRequest.header("qz-device-type", AppConfig.getDeviceType().toString())
        }

        return chain.proceed(
            changedRequest.method(originRequest.method, originRequest.body)
                .build()
        )
    }
}
