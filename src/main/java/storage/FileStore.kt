/*
 * Makes sure files/store exists on every call, then returns a File inside it without creating it.
 */
package storage

import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import java.io.File

/** 应用自己的文件：放在 files/store 目录下 */
object FileStore {
    fun createFile(name: String): File =
        File(KnowrhythmApplication.getContext().filesDir, "store").apply { mkdirs() }.let { File(it, name) }
}
