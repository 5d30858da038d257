package ext

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Unzips this file into the folder beside it named after the file without extension
 * (a/f1.zip -> a/f1/) and returns that folder.
 */
fun File.unzip(): File {
    val target = File(parentFile, nameWithoutExtension)
    val root = target.canonicalPath + File.separator
    ZipInputStream(inputStream().buffered()).use { zip ->
        while (true) {
            val entry = zip.nextEntry ?: break
            val out = File(target, entry.name)
            if (!out.canonicalPath.startsWith(root)) throw IOException("bad zip entry ${entry.name}")
            if (entry.isDirectory) {
                out.mkdirs()
            } else {
                out.parentFile?.mkdirs()
                out.outputStream().use { zip.copyTo(it) }
            }
        }
    }
    return target
}
