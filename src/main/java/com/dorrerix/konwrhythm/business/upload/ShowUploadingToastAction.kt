/*
 * Shows an uploading-in-progress toast via the showToast extension on the service.
 */
package com.dorrerix.konwrhythm.business.upload

import app.util.showToast

/**
 * 显示上传的toast
 */
internal class ShowUploadingToastAction(private val service: UploadService) {

    fun invoke() {
        service.showToast("正在上传中...")
    }
}
