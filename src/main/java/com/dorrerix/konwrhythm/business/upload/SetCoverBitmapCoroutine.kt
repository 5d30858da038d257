/*
 * Shows the given bitmap as the floating view's upload cover, skipping silently when no floating
 * view exists.
 */
package com.dorrerix.konwrhythm.business.upload

import android.graphics.Bitmap

/**
 * 设置上传的bitmap
 */
internal class SetCoverBitmapCoroutine(private val service: UploadService, private val bitmap: Bitmap) {

    operator fun invoke() {
        service.floatViewController?.floatingView?.setUploadCover(bitmap)
    }

}
