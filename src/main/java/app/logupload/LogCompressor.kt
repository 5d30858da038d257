/*
 * Deflate-compresses a byte range at maximum level and writes it to a file as the 6-byte ASCII
 * marker "header" followed by the zlib stream; if compression fails, nothing is written.
 */
package app.logupload

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.Deflater

object LogCompressor {

    private val headerBytes: ByteArray by lazy { "header".toByteArray() }

    /**
     * 压缩文件
     */
    fun writeCompressed(input: ByteArray, size: Int, targetFile: File, append: Boolean = true) {
        // 对数据进行压缩
        val compressedData = compress(input, size) ?: return
        // The stream opens only after compression succeeds, so with append false a failed compress
        // leaves the target untouched; with append true each call adds one marker-plus-stream
        // record.
        FileOutputStream(targetFile, append).use { outputStream ->
            // 1. 写入头部标识 "header" (6字节)
            outputStream.write(headerBytes)
            // 3. 写入压缩数据
            outputStream.write(compressedData)
        }
    }

    /**
     * 使用 Deflate 算法压缩数据
     */
    fun compress(originData: ByteArray, originSize: Int): ByteArray? {
        val outputStream = ByteArrayOutputStream()
        // Use high compression level (9) for best compression ratio
        val deflater = Deflater(Deflater.BEST_COMPRESSION)
        try {
            deflater.setInput(originData, 0, originSize)
            deflater.finish()

            val buffer = ByteArray(2048)
            while (!deflater.finished()) {
                val count = deflater.deflate(buffer)
                outputStream.write(buffer, 0, count)
            }
        } catch (e: Exception) {
            MappedLogger.sendLogMessage("compress error ${e.message}")
            return null
        } finally {
            // end() frees native zlib memory even when an exception is thrown.
            deflater.end()
        }
        return outputStream.toByteArray()
    }
}
