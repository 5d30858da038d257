/*
 * Forwards Flutter log calls to MappedLogger and LogUploader, converting the Long values to Int.
 */
package app.bridge

import plugin.ActivityPluginDelegate
import app.logupload.LogUploader
import app.logupload.MappedLogger
import app.messages.LogReporterApiSetup
import java.io.File

class LogReportHandler : ActivityPluginDelegate(), LogReporterApiSetup.LogReporterApi {

    override fun uploadLog(userId: String, value: Long) {
        setUserId(userId, value)
    }

    override fun uploadFile(filePath: String, userId: String, businessType: String, value: Long) {
        uploadLogFile(filePath, userId, businessType, value)
    }

    override fun info(log: String) {
        MappedLogger.sendLogMessage(log)
    }


    /**
     * Uploading needs a foreground activity and is skipped without one; value.toInt() keeps only
     * the low 32 bits.
     */
    fun uploadLogFile(filePath: String, userId: String, businessType: String, value: Long) {
        foregroundActivity()?.let { activity ->
            LogUploader.uploadLog(activity, File(filePath), userId, businessType, value.toInt())
        }
    }

    fun setUserId(userId: String, value: Long) {
        MappedLogger.sendUserId(userId, value.toInt())
    }

    /**
     * Returns an empty string when no log file exists for the scene.
     */
    override fun getSceneLogFilePath(sceneName: String): String {
        return MappedLogger.getLogFile(sceneName)?.absolutePath.orEmpty()
    }
}
