/*
 * Runs one media upload at a time as a started service and shows its progress in a floating view.
 * onStartCommand reads the UploadMediaContext from the intent and launches a main-thread coroutine
 * that picks a path by the media's uri and type. An http uri is only published. Video goes through
 * cover, compression, object-storage upload, a metadata read and publish. Other types go to
 * UploadAudioCoroutine. sendUrlHelper publishes to /media/upload and stores the result. Then
 * sendUrlCoroutine announces it with a MediaEvent and marks the view succeeded. The finally block
 * clears the busy flag and stops the service.
 */
package com.dorrerix.konwrhythm.business.upload

import android.accounts.NetworkErrorException
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.IBinder
import android.os.Parcelable
import com.dorrerix.konwrhythm.business.upload.UploadService.MediaMeta
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.upload.entity.UploadMediaContext
import com.dorrerix.network.Network
import converter.FileConverter
import event.MediaAction
import event.MediaEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import logging.Logger
import metadata.MetadataReader
import org.greenrobot.eventbus.EventBus
import status.UploadStatus as UploadState
import app.util.showToast
import upload2.UriUtils
import upload2.UriUtils.getFileSize
import upload2.UriUtils.getMimeType
import upload2.VideoCompressor
import upload2.uploadFile
import java.io.File
import java.io.FileOutputStream

/**
 * 音视频发布的服务：转码或压缩，上传到对象存储，再把地址发给服务器，悬浮窗显示进度
 */
class UploadService : Service() {

    /** 媒体类型，Flutter 传的是序号 */
    enum class UploadType { VIDEO, AUDIO, PRACTISE }

    /**
     * Parcelable so it can travel inside UploadMediaContext as uploadMedia; for video,
     * getMetaInfoHelper replaces width, height and duration with values read from the compressed
     * file, keeping uploadType.
     */
    @Parcelize
    data class MediaMeta(
        val width: Int,
        val height: Int,
        val duration: Long,
        val uploadType: UploadType,
        val uri: Uri
    ) : Parcelable

    /**
     * Assigned in onStartCommand before the coroutine starts; sendUrlHelper and setVideoCover read
     * it, so calling them before any start throws UninitializedPropertyAccessException.
     */
    lateinit var uploadContext: UploadMediaContext
    /**
     * Cleared on each accepted start and set by sendUrlHelper just before sendUrlCoroutine reads
     * it.
     */
    var uploadResult: MediaInfo? = null
    /**
     * Replaced on each accepted start; every status update goes through safe calls, so a null
     * controller just skips them.
     */
    var floatViewController: FloatViewController? = null
    val fileManager = TempFiles()
    /**
     * Coroutines run on the main thread and are cancelled in onDestroy, which also cancels an
     * upload in progress.
     */
    private val scope = MainScope()
    /**
     * Read and written only on the main thread: in onStartCommand and in the coroutine's finally
     * block.
     */
    private var uploading = false

    override fun onBind(intent: Intent?): IBinder? = null

    /** One upload at a time: a second start while one runs only shows the toast. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start without the extra, including a redelivery with a null intent, returns before any
        // state is touched.
        val context = intent?.getParcelableExtra<UploadMediaContext>(EXTRA_CONTEXT) ?: return START_NOT_STICKY
        if (uploading) {
            ShowUploadingToastAction(this).invoke()
            return START_NOT_STICKY
        }
        uploading = true
        uploadContext = context
        uploadResult = null
        floatViewController = FloatViewController(this).apply { show() }
        // Once the media is published, a tap on the card opens the media list with it.
        floatViewController?.floatingView?.toSuccess = OpenMediaListAction(this)::invoke
        val meta = context.uploadMedia
        scope.launch {
            try {
                // A practice recording that Flutter already uploaded comes as its http address: only published.
                if (meta.uri.scheme?.startsWith("http") == true) sendUrlHelper(meta.uri.toString(), null, meta, meta.duration,
                    FileConverter.getMimeType(meta.uri) ?: throw IllegalArgumentException("上传失败, 未知的文件类型"))
                else if (meta.uploadType == UploadType.VIDEO) VideoUploader().upload(meta)
                else UploadAudioCoroutine(this@UploadService, AudioUploader(), meta)()
            } catch (e: Exception) {
                // The handler is chosen by uploadType alone, so an http video that fails to
                // publish also ends in callError.
                if (meta.uploadType == UploadType.VIDEO) callError(e, "uploadVideo") else AudioUploadErrorHandler(this@UploadService)(e)
            } finally {
                uploading = false
                // stopSelf(startId) stops the service only if no later start request has arrived
                // since this one.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Logs, marks the view failed, schedules its dismissal and shows the failure toast.
     */
    fun callError(e: Throwable, where: String) {
        Logger.error("$where failed: $e")
        floatViewController?.floatingView?.setUploadStatus(UploadState.FAILED)
        floatViewController?.dismissDelay()
        showToast("音视频上传失败")
    }

    /** 上传到对象存储，返回文件地址 */
    suspend fun uploadFileHelper(file: File): String {
        floatViewController?.floatingView?.setUploadStatus(UploadState.UPLOAD)
        return uploadFileToServer(file)
    }

    /** 从 [uri] 读宽、高、时长，类型沿用 [meta] 的 */
    suspend fun getMetaInfoHelper(meta: MediaMeta, uri: Uri): MediaMeta {
        // The ref starts as meta with only the uri swapped, so if the reader is never called, that
        // copy is returned unchanged.
        val ref = Ref.ObjectRef<MediaMeta>().apply { element = meta.copy(uri = uri) }
        MetadataReader.read(uri, MediaMetaReader(ref, meta, uri))
        return ref.element
    }

    /** 上传封面（有的话），把媒体发布到服务器，结果存进 [uploadResult] */
    suspend fun sendUrlHelper(url: String, cover: String?, meta: MediaMeta, duration: Long, mime: String, size: Long = 0) {
        // The cover is uploaded before publishing; without one, headImg is sent as an empty
        // string.
        val headImg = cover?.let { uploadFileToServer(File(it)) } ?: ""
        val ctx = uploadContext
        // A null libScoreId is sent as an empty string; size stays 0 unless the caller passes one,
        // as the http path does not.
        uploadResult = Network.post<MediaInfo>("/media/upload", mapOf(
            "content" to ctx.description, "headImg" to headImg, "instruments" to ctx.instruments,
            "mediaHeight" to meta.height, "mediaWidth" to meta.width, "mediaSize" to size, "mediaTime" to duration,
            "mediaType" to mime, "mediaUrl" to url, "scoreId" to (ctx.libScoreId ?: ""),
            "soundRecordingId" to ctx.recordId, "tagName" to ctx.tagName
        ))
        sendUrlCoroutine()
    }

    /** 临时文件：把 uri 的内容复制到缓存目录 */
    inner class TempFiles {
        suspend fun copyToTemp(uri: Uri): File {
            val source = UriUtils.getFileAbsolutePath(this@UploadService, uri)
            // The copy is named after the source file, so a second copy of a same-named file
            // overwrites the first.
            val file = File(cacheDir, "upload_" + File(source).name)
            // Content uris are copied through UriUtils; any other scheme is copied as a plain file
            // path.
            if (uri.scheme == "content") UriUtils.copyToFile(uri, file, this@UploadService)
            else File(source).copyTo(file, overwrite = true)
            return file
        }
    }

    inner class AudioUploader {
        suspend fun transformAudio(uri: Uri): File = TransformAudioCoroutine(this@UploadService, uri)()
    }

    inner class VideoUploader() {

        suspend fun upload(meta: MediaMeta) = this@UploadService.uploadVideoCoroutine(meta)

        /** 按原码率压缩，失败时上传原文件 */
        suspend fun compressVideo(uri: Uri, bitrate: Int?): File {
            val input = File(UriUtils.getFileAbsolutePath(this@UploadService, uri))
            val output = File(cacheDir, "compressed_" + input.name)
            // With no bitrate, 2000000 is used; progress goes to ProgressUpdater.
            val done = VideoCompressor(this@UploadService).compressSuspend(input, output, bitrate ?: 2000000, ProgressUpdater(this@UploadService))
            // If compression reports failure, the uncompressed input is returned and uploaded
            // instead.
            return if (done) output else input
        }

        /**
         * Compression runs through TransformVideoCoroutine, which is handed this VideoUploader.
         */
        private suspend fun UploadService.compressFile(uri: Uri): File = TransformVideoCoroutine(uri, this@VideoUploader)()

        /** 封面：选好的封面文件，没有时取视频的一帧 */
        private suspend fun UploadService.setVideoCover(uri: Uri): String? {
            // A chosen cover counts only if videoCoverPath points to an existing regular file.
            val chosen = Ref.ObjectRef<File?>().apply { element = File(uploadContext.videoCoverPath).takeIf { it.isFile } }
            if (chosen.element != null) {
                SetUploadCoverCoroutine(this, chosen)()
                // The path is read after the coroutine runs, since it receives the ref and may
                // replace its element.
                return chosen.element!!.path
            }
            val frame = Ref.ObjectRef<Bitmap?>()
            // Without a chosen cover, a frame is captured from the video; if none is produced, the
            // video is published without a cover.
            MetadataReader.read(uri, FrameCaptureAction(frame))
            val bitmap = frame.element ?: return null
            SetCoverBitmapCoroutine(this, bitmap)()
            val file = File(cacheDir, "cover_${System.currentTimeMillis()}.jpg")
            // The frame is saved as JPEG at quality 90 under a timestamped name, so earlier covers
            // are not overwritten.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return file.path
        }

        private suspend fun UploadService.uploadVideoCoroutine(
            meta: MediaMeta,
        ) {
            val originPath = meta.uri.path
            val originFile = originPath?.let {
                File(originPath)
            }
            Logger.info("testccc   uploadVideo:${originFile?.path}, ${originFile?.exists()}")
            // Order: cover from the original uri, then compression, then upload of the compressed
            // file, then metadata and size of that same file.
            val snapFilePath = setVideoCover(meta.uri);
            val compressedFile = compressFile(meta.uri)
            val compressedUri = Uri.fromFile(compressedFile)
            // An unknown mime type aborts before any upload, and the error reaches callError.
            val extension = compressedUri.getMimeType()
                ?: throw IllegalArgumentException("上传失败, 未知的文件类型")

            // 上传视频文件
            val videoUrl = uploadFileHelper(compressedFile)
            val mediaMeta = getMetaInfoHelper(meta, Uri.fromFile(compressedFile))
            val fileSize = Uri.fromFile(compressedFile).getFileSize()

            sendUrlHelper(videoUrl, snapFilePath, mediaMeta, mediaMeta.duration, extension, fileSize)
        }
    }

    companion object {
        private const val EXTRA_CONTEXT = "UPLOAD_CONTEXT"

        /**
         * Packs the context into the intent extra that onStartCommand requires.
         */
        fun startUpload(context: Context, uploadContext: UploadMediaContext) {
            context.startService(Intent(context, UploadService::class.java).putExtra(EXTRA_CONTEXT, uploadContext))
        }
    }
}

/**
 * Passed to MetadataReader.read as a callback; a missing key becomes 0, and a non-numeric value
 * would throw from toInt or toLong.
 */
class MediaMetaReader(
    private val ref: Ref.ObjectRef<MediaMeta>,
    private val meta: MediaMeta,
    private val uri: Uri
) : (MediaMetadataRetriever) -> Unit {
    override fun invoke(it: MediaMetadataRetriever) {
        //获取视频的宽度
        val width: Int = it.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
        )?.toInt() ?: 0
        //获取视频的高度
        val height: Int = it.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        )?.toInt() ?: 0
        ///获取视频时长
        val duration: Long = it.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )?.toLong() ?: 0L
        ref.element = MediaMeta(width, height, duration, meta.uploadType, uri)
    }

}

private suspend fun UploadService.sendUrlCoroutine() {
    // Waits 1500 ms before posting the CREATE event, toast and success state.
    delay(1500)
    EventBus.getDefault().post(MediaEvent(uploadResult!!, MediaAction.CREATE))
    showToast("音视频上传成功")
    floatViewController?.floatingView?.setUploadStatus(UploadState.SUCCEED)
    floatViewController?.dismissDelay()
}

/**
 * Turns the callback-based uploadFile into a suspend call that resumes with the url or throws
 * NetworkErrorException; every file is sent with "rhythm_video" and 1.
 */
private suspend fun UploadService.uploadFileToServer(file: File): String =
    suspendCancellableCoroutine { continuation ->
        uploadFile(file, "rhythm_video", 1, { _, current, total ->
            //进度回调
            val progress = current.toFloat() / total.toFloat()
            Logger.debug("upload progress = $progress")
            floatViewController?.floatingView?.setProgress(progress)
        }, { id, code, reason ->
            //失败回调
            continuation.resumeWithException(
                NetworkErrorException(
                    "upload failed,code=$code, id=$id, reason=$reason"
                )
            )
        }) {
            //上传成功，拿到上传的资源id
            Logger.debug("uploadFile success")
            // The url from the success callback becomes the return value, used as mediaUrl or
            // headImg.
            continuation.resume(it.url)
        }
    }
