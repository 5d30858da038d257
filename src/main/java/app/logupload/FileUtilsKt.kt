/*
 * Extension helpers that open a file output stream and parse a string with a date pattern.
 */
package app.logupload

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat

fun File.openOutputStream(append: Boolean) = FileOutputStream(this, append)

fun String.parseDate(pattern: String) = SimpleDateFormat(pattern).parse(this)
