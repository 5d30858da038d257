/*
 * Returns the default time zone's ID, such as "Europe/Paris".
 */
package app.util

import java.util.TimeZone

object TimeZoneHelper {
    fun getTimeZoneId(): String {
        //获取当前系统的时区ID
        return TimeZone.getDefault().id
    }
}
