/*
 * Retriever callback that stores frameAtTime into a shared Ref, letting the caller read the Bitmap
 * after the callback returns.
 */
package com.dorrerix.konwrhythm.business.upload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlin.jvm.internal.Ref

/**
 * 捕获帧的Action
 */
internal class FrameCaptureAction(private val frame: Ref.ObjectRef<Bitmap?>) :
    (MediaMetadataRetriever) -> Unit {
    override fun invoke(it: MediaMetadataRetriever) {
        frame.element = it.frameAtTime
    }
}
