package com.dorrerix.base.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object PathUtils {
    /** The file path behind [uri]: a file uri's path, else the content provider's data column; null if it has none. */
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) return uri.path
        return runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }
}
