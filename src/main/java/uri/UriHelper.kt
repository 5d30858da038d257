package uri

import android.net.Uri
import android.os.ParcelFileDescriptor
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import java.io.File

object UriHelper {
    /** Only local files and content URIs can be opened for reading frames; a web address cannot. */
    fun isUnsupported(uri: Uri): Boolean = uri.scheme != null && uri.scheme != "file" && uri.scheme != "content"

    fun openFileDescriptor(uri: Uri): ParcelFileDescriptor? =
        if (uri.scheme == null || uri.scheme == "file") ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        else KnowrhythmApplication.getContext().contentResolver.openFileDescriptor(uri, "r")
}
