package util

import java.io.File

object FileUtils {
    /** True for an existing, non-empty regular file. */
    fun isValidFile(file: File): Boolean = file.isFile && file.length() > 0
}
