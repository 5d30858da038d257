package practise

import java.text.SimpleDateFormat

/**
 * 时间格式化工具类
 */
object TimeFormatter {

    /** Formats a duration in seconds as mm:ss, e.g. 75 -> "01:15". */
    fun format(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

    /**
     * 将时间戳转换为格式化时间（如“30分钟前”）
     *
     * @param timestamp 时间戳（毫秒级）
     * @return 格式化后的时间字符串
     */
    fun formatRelativeTime(timestamp: Long): String {
        val now = System.currentTimeMillis()
        // Integer division truncates: 119 seconds gives 1 minute, 7199 seconds gives 1 hour.
        val diffInSeconds = (now - timestamp) / 1000

        return when {
            // Future timestamps give a negative difference and also land here.
            diffInSeconds < 60 -> "刚刚" // 1分钟内
            diffInSeconds < 3600 -> "${diffInSeconds / 60}分钟前" // 1小时内
            diffInSeconds < 86400 -> "${diffInSeconds / 3600}小时前" // 24小时内
            else -> {
                // 超过24小时，显示具体日期
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                // Uses the device's default locale and time zone.
                sdf.format(timestamp)
            }
        }
    }
}
