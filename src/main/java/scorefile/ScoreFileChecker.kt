package scorefile

import java.io.File

object ScoreFileChecker {
    /** A downloaded score file is usable when it exists and is not empty. */
    fun isValid(file: File): Boolean = file.isFile && file.length() > 0
}
