/*
 * Builds an upload request for a file. The caller customises the UploadFile builder through a
 * callback. The request then targets the debug or release signing URL and carries the same token,
 * package, client, language and time-zone headers that buildDownloadRequest adds.
 */
package app.util

import android.net.Uri
import upload.UploadFile
import upload.UploadRequest
import app.config.AppConfig
import java.io.File

object UploadRequestFactory {
    /**
     * 创建一个上传请求
     */
    fun getRequest(
        file: File,
        bizType: Int,
        bizName: String,
        fileBuilder: (UploadFile.Builder) -> Unit
    ): UploadRequest {
        val deviceId: String = AppConfig.getValueWithMigration("key_device_id", "") as String
        val version: String = AppConfig.getValueWithMigration("key_version", "") as String
        val channel: String = AppConfig.getValueWithMigration("key_channel", "") as String
        val webName: String = AppConfig.getAppName()
        // The host is chosen again from AppConfig.isHostDebug on every call.
        val url =
            if (AppConfig.isHostDebug()) "https://base-d.upload.example/oss/sign/once" else "https://base.upload.example/oss/sign/once"
        val builder = UploadFile.Builder.binaryFile(file, bizName)
        // The callback runs before build(), so anything it sets on the builder ends up in the
        // built UploadFile.
        fileBuilder.invoke(builder)
        val uploadFile = builder.build()
        val uploadRequest = UploadRequest.Builder(Uri.parse(url), uploadFile, bizType)
            .addHeader("qz-token", AppConfig.getToken())
            .addHeader("qz-package", "${webName}_android:$channel:$version")
            .addHeader("qz-client", "${deviceId}_${webName}_android")
            .addHeader("qz-lang", AppConfig.getValueWithMigration("key_language", "") as String)
            .addHeader("qz-tz", AppConfig.getValueWithMigration("key_time_zone", "") as String)
            .build()
        return uploadRequest
    }
}
