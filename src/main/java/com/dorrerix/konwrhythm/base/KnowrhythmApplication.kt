package com.dorrerix.konwrhythm.base

import android.app.Application
import android.content.Context
import app.config.AppConfig
import app.download.DownloadConfig
import app.download.Downloader
import app.logupload.MappedLogger
import app.monitor.AppLifecycleMonitor
import app.bridge2.PushPigeonUtils
import com.dorrerix.sdk.uploader.Uploader
import app.monitor.NetworkStateMonitor
import app.startup.AppStartReporter
import app.util.ProcessUtils
import com.dorrerix.sdk.common.manager.AppLifecycleManager
import com.dorrerix.wechat.WXManager
import com.dorrerix.konwrhythm.utils.getDownloadDir
import com.idlefish.flutterboost.FlutterBoost
import crash.reporting.CrashReporter
import com.dorrerix.base.BaseColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.network.Network
import com.dorrerix.konwrhythm.di.appModule
import com.dorrerix.konwrhythm.utils.getDownloadDir
import com.dorrerix.qq.QQManager
import com.dorrerix.securitysdklibrary.SecuritySDK
import com.dorrerix.securitysdklibrary.listeners.SecuritySDKConfigListener
import com.dorrerix.third_party_push.huawei.HuaweiPushProvider
import com.dorrerix.third_party_push.oppo.OppoPushProvider
import com.dorrerix.third_party_push.vivo.VivoPushChannel
import com.dorrerix.third_party_push.xiaomi.XiaomiPushChannel
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.privacy.PrivacyManager
import logging.Logger
import network2.NetworkConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.util.Properties
import upload.UploadManager

/**
 * The app's Application: runs the set-up steps in order, with the hosts and SDK ids from
 * assets/config.properties. Analytics starts only once the user has agreed to the privacy policy.
 */
class KnowrhythmApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        val settings = Properties().apply { assets.open("config.properties").use { load(it) } }
        AppConfig.init(this, APP_NAME, settings.getProperty("channel", ""), color = BaseColor.colorAccent,
            // The share modules' thumbnail when a page gives none: the app's icon.
            bizType = R.drawable.ic_launcher)
        AppConfig.initDeviceId(this)
        // Analytics is only pre-initialised (nothing collected or sent) until the privacy consent.
        umengAppKey = settings.getProperty("umengAppKey", "")
        UMConfigure.preInit(this, umengAppKey, AppConfig.getChannel())
        // A consent given on an earlier start: analytics starts now.
        if (PrivacyManager.isAgreed()) onPrivacyAgreed()
        Downloader.init(this, DownloadConfig.Builder(getDownloadDir()).build())
        UploadManager.init(this)
        Uploader.init(this)
        // MappedLogger runs in the main process only (it refuses any other).
        if (ProcessUtils.isMainProcess(this)) MappedLogger.init(this)
        CrashReporter.init(this)
        AppLifecycleMonitor.register(this)
        AppLifecycleManager.register()
        NetworkStateMonitor.register(this)
        val apiHost = settings.getProperty("apiHost")
        val baseHost = settings.getProperty("baseHost")
        NetworkConfig.init(this, apiHost, apiHost, baseHost, baseHost, log = { Logger.d(it) })
        Network.init(apiHost, apiHost, baseHost, baseHost)
        // The OLD screens take their ViewModels and repositories from Koin (`by viewModel()`).
        // Koin's context is process-wide: one left by an earlier Application in this process goes first.
        stopKoin()
        startKoin {
            androidContext(this@KnowrhythmApplication)
            modules(appModule)
        }
        SecuritySDK.init(configListener = object : SecuritySDKConfigListener {
            override fun getToken() = AppConfig.getToken()
            override fun getDeviceId() = AppConfig.getDeviceId()
            override fun getChannel() = AppConfig.getChannel()
            override fun getVersion() = AppConfig.getVersion()
            override fun getAppName() = AppConfig.getAppName()
        }, isDebug = AppConfig.isHostDebug())
        WXManager.regToWx(this, settings.getProperty("wechatAppId", ""), APP_NAME)
        QQManager.init(settings.getProperty("qqAppId", ""), this, APP_NAME, packageName)
        // The phone makers' push channels: the one whose push service the phone has registers and
        // reports its token (only while logged in).
        val pushChannels = listOf(HuaweiPushProvider.getInstance(this), OppoPushProvider.getInstance(this),
            VivoPushChannel.getInstance(this), XiaomiPushChannel.getInstance(this))
        pushChannels.forEach { it.init() }
        // The Flutter engine that the Flutter pages share; it registers the app's plug-ins.
        FlutterBoost.instance().setup(this, null, null)
        // Flutter asks for the push tokens to be reported again (after a login).
        PushPigeonUtils.PushHostApi.setUp(FlutterBoost.instance().engine.dartExecutor.binaryMessenger) {
            AppStartReporter.uploadPushToken(this)
            pushChannels.forEach { it.reportPushToken() }
        }
    }

    private var umengAppKey = ""

    /** The user agreed to the privacy policy: analytics starts. */
    fun onPrivacyAgreed() {
        UMConfigure.submitPolicyGrantResult(this, true)
        UMConfigure.init(this, umengAppKey, AppConfig.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    fun reportEvent(eventName: String) {
        MobclickAgent.onEvent(this, eventName)
    }

    fun reportEventWithParameters(eventName: String, parameters: Map<String, Any>) {
        MobclickAgent.onEventObject(this, eventName, parameters)
    }

    companion object {
        private const val APP_NAME = "konwrhythm"

        private lateinit var app: KnowrhythmApplication

        val instance: KnowrhythmApplication
            @JvmName("instance") get() = app

        val context: Context
            @JvmName("context") get() = app

        @JvmStatic
        fun getInstance(): KnowrhythmApplication = app

        @JvmStatic
        fun getContext(): Context = app

        @JvmStatic
        fun get(): KnowrhythmApplication = app
    }
}
