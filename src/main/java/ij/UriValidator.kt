package ij

import android.net.Uri

/** A media address that can be fetched: it names a scheme and a path. */
object UriValidator {
    fun isValid(uri: Uri): Boolean = !uri.scheme.isNullOrEmpty() && !uri.path.isNullOrEmpty()
}
