/*
 * Forwards Flutter analytics and crash calls on Android to CrashReporter and to the application's
 * event reporting. Both Android and Flutter error reports go through reportCrash. It wraps a
 * combined message in a FlutterError and replaces that error's stack trace with frames parsed from
 * the maps sent over the channel. Event calls are forwarded only while an activity is attached,
 * and the iOS entry points do nothing here.
 */
package app.bridge

import app.config.AppConfig
import app.messages.AnalyticsApiSetup
import app.util.showToast
import plugin.ActivityPluginDelegate
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import com.dorrerix.flutter.sdk.flutter_sdk_base.util.FlutterError
import crash.reporting.CrashReporter
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * 埋点 / 崩溃上报桥接。
 */
class CrashEventBridge(
    private val flutterPluginBinding: FlutterPlugin.FlutterPluginBinding,
) : ActivityPluginDelegate(), AnalyticsApiSetup.AnalyticsApi {

    /**
     * The user id is handed to CrashReporter; reportCrash only warns in debug builds if crash
     * reporting has not been initialized.
     */
    override fun setBuglyUserIdAndroid(userId: String) {
        CrashReporter.setUserId(userId)
    }

    override fun reportErrorAndroid(
        exception: String,
        stackTraceElements: List<Map<String?, String?>>,
        reason: String,
        information: String,
    ) {
        // Android and Flutter errors share one path, so both produce the same report format.
        reportCrash(exception, stackTraceElements, reason, information)
    }

    override fun reportFlutterError(
        exception: String,
        stackTraceElements: List<Map<String?, String?>>,
        reason: String,
        information: String,
    ) {
        reportCrash(exception, stackTraceElements, reason, information)
    }

    fun reportCrash(
        exception: String,
        stackTraceElements: List<Map<String?, String?>>,
        reason: String,
        information: String,
    ) {
        // 调试模式下提示崩溃上报尚未初始化
        if (AppConfig.isDebugEnabled() && !CrashReporter.hasInitAuth()) {
            currentActivity()?.let { it.showToast("没有初始化ExampleCrash") }
        }
        // For example, exception "StateError", reason "during build" and information "w=0" give
        // "StateError. Error thrown during build. information: w=0".
        val message = "$exception. Error thrown $reason. information: $information"
        val throwable: Throwable = FlutterError(message)

        val mergedStack = mutableListOf<StackTraceElement>()
        mergedStack.addAll(stackTraceElements.mapNotNull { parseStackTraceElement(it) })
        // Replacing the stack makes the report show the frames sent from Flutter instead of this
        // Kotlin call site. Frames that fail to parse are dropped, so an empty or fully unparsable
        // list leaves an empty stack.
        throwable.stackTrace = mergedStack.toTypedArray()

        CrashReporter.reportError(throwable)
    }

    // 解析失败时返回 null
    fun parseStackTraceElement(map: Map<String?, String?>): StackTraceElement? {
        // A map with class "Foo", method "bar", file "foo.dart" and line "12" becomes
        // Foo.bar(foo.dart:12). A missing class becomes "", a missing line becomes 0, and a
        // missing file stays null. A null method makes the StackTraceElement constructor throw,
        // and a non-numeric line makes parseInt throw, so either case ends up as null.
        return try {
            val file = map["file"]
            val line = map["line"]
            val cls = map["class"]
            val method = map["method"]
            StackTraceElement(
                cls ?: "",
                method,
                file,
                if (line != null) Integer.parseInt(line) else 0,
            )
        } catch (e: Exception) {
            null
        }
    }

    // iOS 侧暂不处理
    override fun setUpUMIOS(appKey: String, channel: String) {}
    override fun startEventIOS(eventName: String) {}
    override fun endEventIOS(eventName: String) {}
    override fun reportErrorIOS(errorMsg: String) {}

    override fun onEvent(eventName: String) {
        // Events are dropped while no activity is attached; the cast assumes the application
        // context is a KnowrhythmApplication.
        if (currentActivity() != null) {
            (flutterPluginBinding.applicationContext as KnowrhythmApplication).reportEvent(eventName)
        }
    }

    override fun onEventParameters(eventName: String, eventParameters: Map<String, Any>) {
        // Like onEvent, this drops the event while no activity is attached and passes the
        // parameters through unchanged.
        if (currentActivity() != null) {
            (flutterPluginBinding.applicationContext as KnowrhythmApplication)
                .reportEventWithParameters(eventName, eventParameters)
        }
    }
}
