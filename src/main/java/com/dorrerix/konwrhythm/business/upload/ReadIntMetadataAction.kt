/*
 * Retriever callback that parses the bitrate metadata as an Int into a shared Ref.
 */
package com.dorrerix.konwrhythm.business.upload

import android.media.MediaMetadataRetriever
import kotlin.jvm.internal.Ref

/**
 * 读取完之后的回调
 */
internal class ReadIntMetadataAction(private val result: Ref.ObjectRef<Int?>) :
    (MediaMetadataRetriever) -> Unit {
    override fun invoke(it: MediaMetadataRetriever) {
        // A missing key throws NullPointerException, non-integer text NumberFormatException.
        result.element = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toInt()
    }
}
