/*
 * Wraps the Bugly crash-report SDK in a process-wide singleton. init builds an upload strategy
 * from app config and device state, and the report aliases send a caught throwable to the SDK.
 */
package crash.reporting

import android.content.Context
import app.config.AppConfig
import app.util.AppMetaDataReader
import app.util.EmulatorDetector
import logging.Logger as Log2
import app.util.ProcessUtils
import com.tencent.bugly.CrashModule
import com.tencent.bugly.crashreport.CrashReport

object CrashReporter {
    fun reportException(e: Throwable) {
        CrashReport.postCatchedException(e)
    }

    /** Callers that hold it as a singleton reach the same object. */
    val instance: CrashReporter
        get() = this

    /**
     * report, reportError and hasInitAuth are plain aliases that add no behavior of their own.
     */
    fun report(e: Throwable) = reportException(e)

    fun reportError(e: Throwable) = reportException(e)

    fun hasInitAuth(): Boolean = isInitialized()

    fun isInitialized(): Boolean {
        return CrashModule.getInstance().hasInitialized()
    }

    fun init(ctx: Context) {
        val appId = AppMetaDataReader.readMetaData(ctx, "buglyAppId")
        Log2.log("AppCrashLog appId:$appId")
        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(ctx)
        strategy.setAppChannel(AppConfig.getChannel())
        strategy.setDeviceID(AppConfig.getDeviceId())
        strategy.setDeviceModel(android.os.Build.MODEL)
        // Upload is turned on only when the current process is the main process.
        strategy.setUploadProcess(ProcessUtils.isMainProcess(ctx))
        // Log upload stays off if the build is in debug mode, the device is an emulator or the
        // device is rooted. All three checks must pass.
        strategy.setBuglyLogUpload(
            !AppConfig.isDebugEnabled() && !EmulatorDetector.isEmulator() && !EmulatorDetector.isRooted(
                ctx
            )
        )
        // The same debug flag that blocks log upload is also passed as the SDK's debug mode.
        CrashReport.initCrashReport(ctx, appId, AppConfig.isDebugEnabled(), strategy)
    }

    fun setUserId(userId: String) {
        CrashReport.setUserId(userId)
    }
}
