/*
 * Holds a use extension for receivers of any type, brought into scope with with(CloseHelper) as
 * UriUtils does.
 */
package upload2

import android.media.MediaMetadataRetriever
import java.io.Closeable

object CloseHelper {

    /**
     * 执行 block 后关闭接收者：Closeable、AutoCloseable 会被关闭，MediaMetadataRetriever 会被静默释放
     */
    fun <T, R> T.use(block: (T) -> R): R {
        // Kept so the AutoCloseable branch can attach a close failure to the block's exception
        // rather than lose it.
        var exception: Throwable? = null
        try {
            return block(this)
        } catch (e: Throwable) {
            exception = e
            throw e
        } finally {
            when {
                // Closeable is tested first, so Closeable receivers never reach the AutoCloseable
                // branch, and their close failure is not added as suppressed.
                this is Closeable -> {
                    close()
                }
                this is AutoCloseable -> {
                    if (exception == null) {
                        close()
                    } else try {
                        close()
                    } catch (closeException: Throwable) {
                        exception.addSuppressed(closeException)
                    }
                }
                // Release errors are swallowed, so the caller sees only the block's result or
                // exception.
                this is MediaMetadataRetriever -> {
                    try {
                        release()
                    } catch (e: Exception) {
                    }
                }

                else -> {}
            }
        }
    }
}
