/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date

fun Long.formatDate(pattern: String): String {
    return SimpleDateFormat(pattern).format(Date(this))
}
