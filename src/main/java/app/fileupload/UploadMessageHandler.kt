/*
 * Handles upload calls arriving from Flutter through the generated host interface, running each
 * upload as a coroutine in the current lifecycle owner's scope. Each Android method follows the
 * same path: it calls the matching awaitUpload helper, then either copies url and uuid into a
 * reply object or passes back just the url, and completes the callback. Errors reported to
 * launchSafely's onError go to callback.error. The messenger kept from construction lets video
 * uploads push progress and failure events back to Flutter while they run.
 */
package app.fileupload

import androidx.lifecycle.lifecycleScope
import app.util.launchSafely
import io.flutter.plugin.common.BinaryMessenger
import logging.Logger as Log2
import plugin.ActivityPluginDelegate
import upload.UploadResult
import uploader.UploaderApi
import uploader.UploaderApi.Result
import uploader.UploaderApi.UploaderFlutterApi
import uploader.UploaderApi.UploaderHostApi

/**
 * 上传信息处理
 */
class UploadMessageHandler(binaryMessenger: BinaryMessenger) : ActivityPluginDelegate(), UploaderHostApi {

    /**
     * Used only to build UploaderFlutterApi instances for events sent from the Android side; the
     * private setter leaves init as the only place that assigns it.
     */
    var messenger: BinaryMessenger
        private set

    init {
        messenger = binaryMessenger
    }

    override fun uploadImageAndroid(path: String, biz: String, callback: Result<UploaderApi.UploadResult>) {
        // When lifecycleOwner() returns null, the safe calls skip the launch, so the callback gets
        // neither success nor error; otherwise the job is bound to that owner's lifecycle scope.
        lifecycleOwner()?.lifecycleScope?.launchSafely(onError = { e -> callback?.error(e) }) {
            val result = awaitUploadFileSimple(path, biz)
            val uploadResult = UploaderApi.UploadResult()
            uploadResult.url = result.url
            uploadResult.uuid = result.uuid
            callback?.success(uploadResult)
        }
    }

    override fun uploadImageIOS(data: ByteArray, biz: String, callback: Result<UploaderApi.UploadResult>) {
        // Android 不需要实现
    }

    override fun uploadImageAndroidByUuid(path: String, uuid: String, group: String, biz: String, size: Long, callback: Result<UploaderApi.UploadResult>) {
        lifecycleOwner()?.lifecycleScope?.launchSafely(onError = { e -> callback?.error(e) }) {
            // toInt keeps only the low 32 bits of size, so 3_000_000_000 becomes -1294967296
            // before it reaches the upload helper.
            val result = awaitUploadFileChecked(path, uuid, group, biz, size.toInt())
            val uploadResult = UploaderApi.UploadResult()
            uploadResult.url = result.url
            uploadResult.uuid = result.uuid
            callback?.success(uploadResult)
        }
    }

    /**
     * Runs the same steps as uploadImageAndroidByUuid, calling the same checked helper with
     * identical arguments.
     */
    override fun uploadImage(path: String, uuid: String, group: String, biz: String, size: Long, callback: Result<UploaderApi.UploadResult>) {
        lifecycleOwner()?.lifecycleScope?.launchSafely(onError = { e -> callback?.error(e) }) {
            val result = awaitUploadFileChecked(path, uuid, group, biz, size.toInt())
            val uploadResult = UploaderApi.UploadResult()
            uploadResult.url = result.url
            uploadResult.uuid = result.uuid
            callback?.success(uploadResult)
        }
    }

    override fun uploadImageIOSByUuid(data: ByteArray, uuid: String, group: String, biz: String, size: Long, callback: Result<UploaderApi.UploadResult>) {

    }

    /**
     * Replies with the url alone as a String, so the uuid that the image methods return does not
     * reach Flutter.
     */
    override fun uploadFile(path: String, uuid: String, group: String, biz: String, size: Long, callback: Result<String>) {
        val scope = lifecycleOwner()?.lifecycleScope
        scope?.launchSafely(onError = { e -> callback?.error(e) }) {
            Log2.debug("上传文件SDK ======== $path")
            val result = awaitUploadFileWithMime(path, uuid, group, biz, size.toInt())
            Log2.debug("上传文件SDK ======== 上传成功")
            callback?.success(result.url)
        }
    }

    /**
     * Uses the PDF-specific helper; as in uploadFile, only the url is sent back.
     */
    override fun uploadPdf(path: String, uuid: String, group: String, biz: String, size: Long, callback: Result<String>) {
        lifecycleOwner()?.lifecycleScope?.launchSafely(onError = { e -> callback?.error(e) }) {
            Log2.debug("上传PDFSDK ======== $path")
            val result = awaitUploadPdfFile(path, uuid, group, biz, size.toInt())
            Log2.debug("上传PDFSDK ======== 上传成功")
            callback?.success(result.url)
        }
    }

    override fun uploadVideo(path: String, uuid: String, group: String, biz: String, size: Long, callback: Result<UploaderApi.UploadResult>) {
        // failureCallback sends upload failures to Flutter through uploadDidFail, and callback is
        // given the error.
        lifecycleOwner()?.lifecycleScope?.launchSafely(onError = { e -> callback?.error(e) }) {
            Log2.debug("上传视频SDK ======== $path")
            val result: UploadResult = awaitUploadFileWithProgress(
                path, uuid, group, biz, size.toInt(),
                progressCallback = { progress ->
                    Log2.debug("上传视频SDK ======== 更新进度 $progress")
                    UploaderFlutterApi(messenger).uploadProgressDidChange(progress, uuid) { }
                },
                failureCallback = { reason ->
                    Log2.debug("上传视频SDK ======== 上传视频失败 $reason")
                    UploaderFlutterApi(messenger).uploadDidFail(reason) { }
                }
            )
            Log2.debug("上传视频SDK ======== 上传视频成功")

            // Reached only when awaitUploadFileWithProgress returns normally; a thrown exception
            // skips these lines.
            val uploadResult = UploaderApi.UploadResult()
            uploadResult.url = result.url
            uploadResult.uuid = result.uuid
            callback?.success(uploadResult)
        }
    }
}
