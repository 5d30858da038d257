/*
 * Finds a process's name by reading the first line of its /proc cmdline entry and trimming it.
 * Comparing the current process's name with the package name tells whether the code is running in
 * the main process. Any error while reading yields null.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessUtils {
    val currentProcessName: String?
        get() = getProcessName(android.os.Process.myPid())

    fun getProcessName(pid: Int): String? {
        var bufferedReader: BufferedReader? = null
        return try {
            bufferedReader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            // cmdline ends arguments with NUL bytes, which count as control characters under the
            // check below, so trailing NULs are removed along with whitespace.
            var readLine: String = bufferedReader.readLine()
            if (TextUtils.isEmpty(readLine)) readLine else {
                // Strips whitespace and control characters from both ends
                var isWhitespace: Boolean
                var length = readLine.length - 1
                var startFound = 0
                var startIndex = 0
                while (startIndex <= length) {
                    // While startFound is 0, blank characters at the front advance startIndex.
                    // After that, blank characters at the back shrink length, and the loop stops
                    // at the first non-blank character from the back.
                    if (readLine[if (startFound == 0) startIndex else length].toInt() <= 32) {
                        isWhitespace = true
                    } else {
                        isWhitespace = false
                    }
                    if (startFound == 0) if (isWhitespace) startIndex++ else startFound = 1
                    else if (isWhitespace) length--
                    else break
                }
                readLine.subSequence(startIndex, length + 1).toString()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            null
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun isMainProcess(context: Context): Boolean {
        return currentProcessName == context.packageName
    }
}
