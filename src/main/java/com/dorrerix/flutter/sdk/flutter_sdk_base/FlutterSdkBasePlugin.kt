/*
 * Registers the base Pigeon host APIs on the engine's binary messenger when the plug-in is
 * attached, and sets them back to null when it is detached. Every handler made through
 * createHandler is also recorded in handlers. The four activity callbacks are forwarded to each
 * recorded handler in creation order, which is how those handlers get the current activity.
 * RecordSession, UploadHandler and the hosts set up from the messenger alone are not recorded, so
 * they receive no activity callbacks. Detaching from the engine empties the list.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_base

import app.bridge2.RecordPigeonUtils
import app.bridge2.UploadPigeonUtils
import app.bridge.AppNavigator
import app.bridge.AudioPlayerBridge
import app.bridge.CrashEventBridge
import app.bridge.DeviceBridge
import app.bridge.DeviceInfoHandler
import app.bridge.DeviceSettingsBridge
import app.bridge.FileLinkerBridge
import app.bridge.LogReportHandler
import app.bridge.PrimaryApiHost
import app.bridge.PushLinkerBridge
import app.bridge.SecondaryApiHost
import app.bridge.SecurityBridge
import app.bridge.StatusBridge
import app.bridge.StoreBridge
import app.bridge.ToastBridge
import app.messages.AnalyticsApiSetup
import app.messages.AudioApi
import app.messages.BaseValueApiPigeon
import app.messages.CommonApiMessages
import app.messages.DeviceInfoMessages
import app.messages.DeviceMessages
import app.messages.FileLinkerMessages
import app.messages.LogReporterApiSetup
import app.messages.PushLinkerPigeon
import app.messages.SecurityPigeon
import app.messages.StatusPigeon
import app.messages.StoreMessages
import app.messages.ToastPigeon
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import permission.RecordBridge
import permission.RecordSession
import permission.UploadBridge
import permission.UploadHandler
import plugin.ActivityPluginDelegate

/**
 * The flutter_sdk_base plug-in: sets up the base host APIs of app/bridge on the engine's messenger
 * and hands them the activity that the engine is attached to.
 */
class FlutterSdkBasePlugin : FlutterPlugin, ActivityAware {
    /**
     * Filled only in onAttachedToEngine. Flutter attaches a plug-in to the engine before any
     * activity, so each recorded handler is present when the activity arrives.
     */
    private val handlers = mutableListOf<ActivityPluginDelegate>()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = binding.binaryMessenger
        // Each setUp call binds one API's channels to its handler; createHandler both builds the
        // handler and records it.
        BaseValueApiPigeon.BaseValueApi.setUp(messenger, createHandler { DeviceSettingsBridge() })
        ToastPigeon.ToastApi.setUp(messenger, createHandler { ToastBridge() })
        StatusPigeon.Api.setUp(messenger, createHandler { StatusBridge() })
        StoreMessages.StoreApi.setUp(messenger, createHandler { StoreBridge() })
        DeviceInfoMessages.DeviceInfoApi.setUp(messenger, createHandler { DeviceInfoHandler() })
        // DeviceBridge receives the application context. CrashEventBridge and AppNavigator below
        // receive the whole engine binding, and FileLinkerBridge the messenger.
        DeviceMessages.DeviceApi.setUp(messenger, createHandler { DeviceBridge(binding.applicationContext) })
        LogReporterApiSetup.LogReporterApi.setUp(messenger, createHandler { LogReportHandler() })
        AnalyticsApiSetup.AnalyticsApi.setUp(messenger, createHandler { CrashEventBridge(binding) })
        CommonApiMessages.CommonApi.setUp(messenger, createHandler { AppNavigator(binding) })
        AudioApi.AudioHost.setUp(messenger, createHandler { AudioPlayerBridge() })
        SecurityPigeon.setUp(messenger, createHandler { SecurityBridge() })
        // These two hosts take only the messenger and no handler, so nothing is added to handlers.
        PrimaryApiHost.setUp(messenger)
        SecondaryApiHost.setUp(messenger)
        FileLinkerMessages.FileLinkerHostApi.setUp(messenger, createHandler { FileLinkerBridge(messenger) })
        PushLinkerPigeon.PushLinkerHostApi.setUp(messenger, createHandler { PushLinkerBridge() })
        // The handlers here are passed directly rather than through createHandler, so they are not
        // in handlers.
        RecordPigeonUtils.RecordHostApi.setUp(messenger, RecordSession())
        // Further channels set up on the same messenger.
        RecordBridge.createBridge(messenger)
        UploadPigeonUtils.UploadHostApi.setUp(messenger, UploadHandler())
        UploadBridge.createBridge(messenger)
    }

    /**
     * Passing null removes the handler from each API set up with one.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        BaseValueApiPigeon.BaseValueApi.setUp(binding.binaryMessenger, null)
        ToastPigeon.ToastApi.setUp(binding.binaryMessenger, null)
        StatusPigeon.Api.setUp(binding.binaryMessenger, null)
        StoreMessages.StoreApi.setUp(binding.binaryMessenger, null)
        DeviceInfoMessages.DeviceInfoApi.setUp(binding.binaryMessenger, null)
        DeviceMessages.DeviceApi.setUp(binding.binaryMessenger, null)
        LogReporterApiSetup.LogReporterApi.setUp(binding.binaryMessenger, null)
        AnalyticsApiSetup.AnalyticsApi.setUp(binding.binaryMessenger, null)
        CommonApiMessages.CommonApi.setUp(binding.binaryMessenger, null)
        AudioApi.AudioHost.setUp(binding.binaryMessenger, null)
        SecurityPigeon.setUp(binding.binaryMessenger, null)
        FileLinkerMessages.FileLinkerHostApi.setUp(binding.binaryMessenger, null)
        PushLinkerPigeon.PushLinkerHostApi.setUp(binding.binaryMessenger, null)
        RecordPigeonUtils.RecordHostApi.setUp(binding.binaryMessenger, null)
        UploadPigeonUtils.UploadHostApi.setUp(binding.binaryMessenger, null)
        // Cleared after unregistering, so a later attach to another engine starts with a fresh
        // list. Without this, the old handlers would also get that engine's activity events.
        handlers.clear()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        handlers.forEach { it.onAttachedToActivity(binding) }
    }

    /**
     * On a configuration change the handlers are told the activity is leaving;
     * onReattachedToActivityForConfigChanges then hands them the new one.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        handlers.forEach { it.onDetachedFromActivityForConfigChanges() }
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        handlers.forEach { it.onReattachedToActivityForConfigChanges(binding) }
    }

    override fun onDetachedFromActivity() {
        handlers.forEach { it.onDetachedFromActivity() }
    }

    /**
     * The generic return type gives setUp the concrete handler type its API expects, while the
     * list holds it as an ActivityPluginDelegate.
     */
    private fun <T : ActivityPluginDelegate> createHandler(factory: () -> T): T {
        return factory().also { handlers += it }
    }
}
