/*
 * Sets the Ref-held File as the floating view's upload cover.
 */
package com.dorrerix.konwrhythm.business.upload

import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 设置上传图片
 */
internal class SetUploadCoverCoroutine(
    private val service: UploadService,
    private val cover: Ref.ObjectRef<File?>
) {

    operator fun invoke() {
        // A null file throws only when a floating view exists, as safe calls skip their arguments.
        service.floatViewController?.floatingView?.setUploadCover(cover.element!!)
    }

}
