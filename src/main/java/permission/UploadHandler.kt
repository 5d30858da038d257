/*
 * Handles Flutter's upload request by asking for the overlay permission. It then starts
 * UploadService with an UploadMediaContext copied from the request, whether or not the permission
 * is granted. Only the refused path shows a toast first. result.success is called right after the
 * service is started, so Flutter learns that the upload began, not that it finished. With no
 * current activity the call returns without ever calling result.
 */
package permission

import android.Manifest
import androidx.core.net.toUri
import app.bridge2.UploadPigeonUtils
import app.permission.PermissionUtil
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.upload.entity.UploadMediaContext
import java.io.File
import app.monitor.AppLifecycleMonitor
import app.util.showCenteredToast

class UploadHandler : UploadPigeonUtils.UploadHostApi {
    override fun uploadMedia(entity: UploadPigeonUtils.UploadInfo, result: UploadPigeonUtils.UploadResultCallback) {
        val activity = AppLifecycleMonitor.currentActivity ?: return
        // failed runs the upload when the overlay is refused, and the trailing lambda runs it when
        // granted, so the upload proceeds either way.
        PermissionUtil.requestPermissions(activity, "如果需要启用悬浮窗显示上传进度", listOf(Manifest.permission.SYSTEM_ALERT_WINDOW),
            failed = {
                activity.showCenteredToast("正在上传中...")
                UploadService.startUpload(KnowrhythmApplication.get(),UploadMediaContext(
                    entity.videoCoverPath,
                    entity.mediaDescription,
                    entity.scoreId,
                    entity.tagName,
                    entity.recordId,
                    entity.instruments.filterIsInstance<String>(),
                    UploadService.MediaMeta(
                        entity.width.toInt(),
                        entity.height.toInt(),
                        entity.duration.toLong(),
                        uploadType = UploadService.UploadType.values()[entity.uploadType.toInt()],
                        uri = if (entity.filePath.startsWith("http"))
                            entity.filePath.toUri()
                        else File(entity.filePath).toUri()
                    )
                ))
                result.success()
            },
        ) {
            // uploadType indexes UploadType in declaration order, so 1 picks the second constant
            // and an out-of-range value throws. A filePath that starts with http is parsed as a
            // URI unchanged; any other path becomes a file URI, for example /sdcard/a.mp4.
            // filterIsInstance drops instrument entries that are null or not strings.
            UploadService.startUpload(KnowrhythmApplication.get(),UploadMediaContext(
                entity.videoCoverPath,
                entity.mediaDescription,
                entity.scoreId,
                entity.tagName,
                entity.recordId,
                entity.instruments.filterIsInstance<String>(),
                UploadService.MediaMeta(
                    entity.width.toInt(),
                    entity.height.toInt(),
                    entity.duration.toLong(),
                    uploadType = UploadService.UploadType.values()[entity.uploadType.toInt()],
                    uri = if (entity.filePath.startsWith("http"))
                        entity.filePath.toUri()
                    else File(entity.filePath).toUri()
                )
            ))
            result.success()
        }
    }
}
