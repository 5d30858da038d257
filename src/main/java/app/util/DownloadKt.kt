/*
 * Downloads a file as a suspending call. It builds a request carrying the app's token and client
 * headers, queues it with Downloader, and resumes the caller from the listener callbacks.
 * Completion yields a File at the reported path, and failure resumes with a RuntimeException that
 * holds the error text.
 */
package app.util

import android.net.Uri
import app.config.AppConfig
import app.download.DownloadListener
import app.download.DownloadRequest
import app.download.Downloader
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 下载文件
 */
suspend fun downloadFile(url: String): File {
    // suspendCoroutine allows only one resume, so the listener must report either completion or
    // failure, never both.
    return suspendCoroutine { cont ->
        val downloadRequest = buildDownloadRequest(url)
        Downloader.enqueue(downloadRequest, object : DownloadListener {
            override fun onStart(id: String) {
            }

            override fun onComplete(id: String, filePath: String) {
                cont.resume(File(filePath))
            }

            override fun onFailure(id: String?, code: Int, error: String?) {
                cont.resumeWithException(RuntimeException("下载失败: $error"))
            }

            override fun onProgress(id: String, current: Int, total: Int) {
            }
        })
    }
}

/**
 * 构建下载请求
 */
fun buildDownloadRequest(url: String): DownloadRequest {
    val deviceId: String = AppConfig.getValueWithMigration("key_device_id", "") as String
    val version: String = AppConfig.getValueWithMigration("key_version", "") as String
    val channel: String = AppConfig.getValueWithMigration("key_channel", "") as String
    val webName: String = AppConfig.getAppName()

    // For example, app name "shop", channel "gp", version "1.2" and device "abc" give qz-package
    // "shop_android:gp:1.2" and qz-client "abc_shop_android".
    return DownloadRequest.Builder(Uri.parse(url))
        .addHeader("qz-token", AppConfig.getToken())
        .addHeader("qz-package", "${webName}_android:$channel:$version")
        .addHeader("qz-client", "${deviceId}_${webName}_android")
        .addHeader("qz-lang", AppConfig.getValueWithMigration("key_language", "") as String)
        .addHeader("qz-tz", AppConfig.getValueWithMigration("key_time_zone", "") as String)
        .build()
}
