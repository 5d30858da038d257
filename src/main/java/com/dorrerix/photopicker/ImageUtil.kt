package com.dorrerix.photopicker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object ImageUtil {
    /** File path of a picked image: a file uri's path, else the media store's DATA column; null if unknown. */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        if ("file" == uri.scheme) return uri.path
        return runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }
}
