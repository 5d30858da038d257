package diagnostics

import app.logupload.MappedLogger

/** The MIDI module's file log: its lines go into the app's log file. */
object LogUtils {

    fun write(msg: String) {
        MappedLogger.sendLogMessage(msg)
    }
}
