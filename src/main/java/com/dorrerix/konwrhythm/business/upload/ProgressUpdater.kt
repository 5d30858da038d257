/*
 * Progress callback forwarding each percent unchanged to the floating view; a no-op when no view
 * exists.
 */
package com.dorrerix.konwrhythm.business.upload

/**
 * 更新进度的action
 */
internal class ProgressUpdater(private val service: UploadService) :
    (Float) -> Unit {
    override fun invoke(percent: Float) {
        // 更新文件小球
        service.floatViewController?.floatingView?.setProgress(percent)
    }
}
