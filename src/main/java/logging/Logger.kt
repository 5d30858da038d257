package logging

import timber.log.Timber

/**
 * The app's one logging facade (callers import it as Logger, Log2, Log, L or Logger2); everything
 * goes through Timber, so nothing is printed until a Tree is planted (AppConfig.init plants the
 * DebugTree in debug builds).
 * tag(t) names the next call only: Log2.tag("OAuthListener").log(msg).
 */
object Logger {
    fun log(msg: String?) = Timber.d(msg)

    operator fun invoke(msg: String?) = log(msg)

    fun debug(msg: String?) = Timber.d(msg)

    fun d(msg: String?) = Timber.d(msg)

    fun d(t: Throwable?) = Timber.d(t)

    fun info(msg: String?) = Timber.i(msg)

    fun i(msg: String?) = Timber.i(msg)

    fun warn(msg: String?) = Timber.w(msg)

    fun error(msg: String?) = Timber.e(msg)

    fun error(t: Throwable?) = Timber.e(t)

    fun error(t: Throwable?, msg: String?) = Timber.e(t, msg)

    fun e(t: Throwable?) = Timber.e(t)

    fun e(t: Throwable?, msg: String?) = Timber.e(t, msg)

    fun exception(t: Throwable?) = Timber.e(t)

    fun logError(t: Throwable?) = Timber.e(t)

    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }
}

/** Top-level forms of the facade (PdfBottomView, ScanFileActivity, AllPdfActivity, VideoPicker). */
fun log(msg: String?) = Logger.log(msg)

fun logI(msg: String?) = Logger.i(msg)

fun loge(msg: String?) = Logger.error(msg)

fun logMessage(msg: String?) = Logger.log(msg)

fun Throwable.logException() = Logger.exception(this)
