/*
 * Gives the throwable's full stack trace, causes included, as one string.
 */
package network2

/**
 * 网络错误的日志文本
 */
object ErrorFormatter {
    fun format(e: Throwable): String = e.stackTraceToString()
}
