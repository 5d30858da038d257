/*
 * Buffers log lines in a memory-mapped cache file and moves them into per-day log files. Callers
 * post messages to a handler on a dedicated looper thread, so writes, flushes and uploads run one
 * after another there. Each timestamped line is put into the mapped buffer. While a flush runs, or
 * while no buffer is mapped, lines go into an in-memory list that is replayed at the next flush.
 * When under 51200 bytes remain, the cache goes to the day's log file, is recreated and remapped
 * from offset zero, and expired log files are deleted. init must be called first, from the main
 * process.
 */
package app.logupload

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import logging.Logger as Logger2
import app.util.ProcessUtils
import app.util.formatDate
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import kotlin.concurrent.thread

object MappedLogger {

    private lateinit var context: Context
    /**
     * Resolved lazily because context is set only in init; reading it earlier throws for the
     * uninitialized lateinit.
     */
    private val logDirLazy = lazy { File(context.filesDir, "acmelog") }
    private var cacheFile: File? = null
    private var cacheAccessFile: RandomAccessFile? = null
    private var mappedBuffer: MappedByteBuffer? = null
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var handler: Handler? = null
    /**
     * Holds lines while the buffer is unmapped or a flush is running; flushMemoryToCache replays
     * and empties it.
     */
    private val pendingMessages = arrayListOf<String>()

    private var isFlushingToCache = false

    private var isInitialized = false

    fun sendLogMessage(
        msg: String,
        printLog: Boolean = false
    ) {
        if (printLog) {
            Logger2.i("AcmeLogTag thread: ${Thread.currentThread().name}, msg: $msg")
        }
        // Posts the line as message 200. Until the looper thread has created the handler, the
        // message is dropped.
        handler?.obtainMessage(200, msg)?.let {
            handler?.sendMessage(it)
        }
    }

    fun sendUserId(userId: String, count: Int) {
        // Posts message 300, which flushes the cache and then uploads each unexpired log file with
        // this userId and count.
        handler?.obtainMessage(300, userId to count)?.let {
            handler?.sendMessage(it)
        }
    }

    private fun writeEntry(msg: String) {
        // Runs on the handler thread, so the timestamp records when the message was handled rather
        // than when it was sent.
        val logLine = "${timeFormat.format(System.currentTimeMillis())} $msg\n"
        Logger2.i("AcmeLogTag write isFlushingToCache $isFlushingToCache")
        if (isFlushingToCache) {
            queueMessage(msg = logLine)
        } else {
            writeToBuffer(logLine, fromMemory = false)
        }
    }

    private fun writeToBuffer(msg: String, fromMemory: Boolean) {
        // Without a mapping the line is queued, so it is kept for a later flush.
        val buffer = mappedBuffer ?: run {
            queueMessage(msg)
            return
        }

        val logBytes = msg.toByteArray(Charsets.UTF_8)
        buffer.put(logBytes)

        // The mapping is 153600 bytes minus its start offset. From offset 0, a flush starts once
        // more than 102400 bytes are written. Replayed lines skip this check, so
        // flushMemoryToCache cannot start a nested flush.
        if (!fromMemory && buffer.remaining() < 50 * 1024) {
            flushCacheToLog()
        }
    }

    private fun queueMessage(msg: String) {
        pendingMessages.add(msg)
    }

    private fun flushMemoryToCache() {
        if (pendingMessages.isEmpty()) return
        Logger2.i("AcmeLogTag flushMemoryToCache $pendingMessages")
        pendingMessages.forEach { writeToBuffer(it, fromMemory = true) }
        pendingMessages.clear()
    }

    /**
     * 刷新日志至日志文件
     * @param action 日志文件处理事件
     */
    private fun flushCacheToLog(action: ((file: File) -> Unit)? = null) {
        Logger2.i("AcmeLogTag flushCacheToLog start")
        flushMemoryToCache()
        // Set after the queued lines are replayed so they reach the buffer; from here writeEntry
        // queues new lines instead.
        isFlushingToCache = true
        val cache = cacheFile ?: return

        val cacheBytes = cache.readBytes()
        // Position of the first zero byte, taken as the end of written text, or -1 if there is
        // none. It is passed to the compressor along with all the bytes.
        val trim = cacheBytes.indexOf(0)

        getLogFile()?.let {
            LogCompressor.writeCompressed(cacheBytes, trim, it)
        }

        // With an action, expired log files are deleted and the action runs on each remaining
        // non-cache file, including the one just written.
        action?.let {
            processLogFiles(it)
        }

        // Deletes the cache file and maps a fresh one from offset 0, so later lines start an empty
        // cache.
        resetCacheFile()
        mapCacheFile(0)
        isFlushingToCache = false
        Logger2.i("AcmeLogTag flushCacheToLog end")
    }

    object LooperThreadTask {

        fun runHandlerLoop() {
            Looper.prepare()
            val looper = Looper.myLooper()!!

            handler = LogHandler(looper)

            Looper.loop()
        }

        class LogHandler(looper: Looper) : Handler(looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                if (msg.what == 200) {
                    writeEntry(msg.obj as String)
                    return
                }

                if (msg.what == 300) {
                    // These casts match the Pair<String, Int> built in sendUserId.
                    val infoPair = msg.obj as Pair<*, *>
                    val userId = infoPair.first as String
                    val count = infoPair.second as Int

                    flushCacheToLog {
                        LogUploader.uploadLog(
                            context = context,
                            originFile = it,
                            userId = userId,
                            reason = count
                        )
                    }
                    return
                }
            }
        }
    }

    fun init(application: Application) {
        isInitialized = true

        if (!ProcessUtils.isMainProcess(application)) {
            throw RuntimeException("AcmeLog 必须在主进程初始化")
        }
        context = application
        // The cache is mapped before the looper thread starts, so the first handled message finds
        // a buffer.
        initCache()
        setupLogSink()
    }

    private fun setupLogSink() {
        thread { LooperThreadTask.runHandlerLoop() }
    }

    private fun initCache() {
        Logger2.i("AcmeLogTag init log")
        if (!getLogDir().exists()) {
            getLogDir().mkdir()
        }

        cacheFile = File(getLogDir(), "cache.txt")
        if (!cacheFile!!.exists()) {
            cacheFile!!.createNewFile()
        }

        // Resumes after the previous run's text, which ends at the first zero byte. A file with no
        // zero byte, such as a new empty one, maps from offset 0.
        val position = cacheFile!!.readBytes().indexOf(0).coerceAtLeast(0)
        Logger2.i("AcmeLogTag init log position: $position")

        mapCacheFile(position)

        flushMemoryToCache()

        // With the default no-op action, this call only deletes expired log files.
        processLogFiles()
    }

    /**
     * 重置缓存文件
     */
    private fun resetCacheFile() {
        cacheAccessFile?.close()
        cacheAccessFile = null
        mappedBuffer = null

        File(getLogDir(), "cache.txt").delete()

        cacheFile = File(getLogDir(), "cache.txt")
    }

    /**
     * 清理过期日志文件
     * @param action 日志文件处理事件
     */
    private fun processLogFiles(action: (File) -> Unit = { Unit }) {
        getLogDir().listFiles()
            ?.filter { !it.isCacheFile() }
            ?.forEach { file ->
                if (file.isExpired()) {
                    file.delete()
                } else {
                    action.invoke(file)
                }
            }
    }

    /**
     * 获取日志文件
     * @param userId 用户id
     */
    fun getLogFile(userId: String? = null): File? {
        if (!getLogDir().exists()) {
            getLogDir().mkdir()
        }
        Logger2.d("testccc   getLogFile")
        return try {
            val prefix = System.currentTimeMillis().formatDate("yyyyMMdd")
            // For example, userId "42" gives yyyyMMdd_42.blog, and a null or empty userId gives
            // yyyyMMdd.log.
            val suffix = if (userId.isNullOrEmpty()) ".log" else "_$userId.blog"
            val name = prefix + suffix
            Logger2.d("testccc   getLogFile:$name")
            val logFile = File(getLogDir(), name)

            if (!logFile.exists()) {
                logFile.createNewFile()
            }

            logFile
        } catch (exception: IOException) {
            // On IOException this returns null, and flushCacheToLog then writes no log file.
            null
        }
    }

    /**
     * 映射缓存文件
     */
    private fun mapCacheFile(position: Int) {
        cacheFile = File(getLogDir(), "cache.txt")
        cacheAccessFile = RandomAccessFile(cacheFile, "rw")
        // Maps bytes from position up to 153599; for example, position 1000 maps 152600 bytes. A
        // region that reaches past the end of the file makes the file grow.
        mappedBuffer = cacheAccessFile!!.channel.map(
            FileChannel.MapMode.READ_WRITE,
            position.toLong(),
            (153600 - position).toLong()
        )
    }

    /**
     * 获取日志文件保存的目录
     */
    private fun getLogDir() = logDirLazy.value

    /**
     * 判断是内存缓存文件
     */
    private fun File.isCacheFile() = name == "cache.txt"

    /**
     * 判断日志是否过期
     */
    private fun File.isExpired(): Boolean {
        val date = getFileDate()
        // Expired means more than 604800000 ms (7 days) after midnight of the date in the name.
        return date == null || System.currentTimeMillis() - date.time > 7 * 24 * 60 * 60 * 1000L
    }

    /**
     * 获取日志文件日期
     */
    private fun File.getFileDate() = nameWithoutExtension.split("_").first().parseDate("yyyyMMdd")
}
