package app.bridge

import android.content.Context
import android.media.AudioManager
import android.os.Build
import app.config.AppConfig
import app.messages.DeviceMessages
import app.util.EmulatorDetector
import plugin.ActivityPluginDelegate

/** The device as the client record describes it (os, model, brand, type), its root state and audio rate. */
class DeviceBridge(private val context: Context) : ActivityPluginDelegate(), DeviceMessages.DeviceApi {
    override fun isDeviceRoot(): Boolean = EmulatorDetector.isRooted(context)

    override fun getDeviceInfo(): DeviceMessages.DeviceInfo = DeviceMessages.DeviceInfo.DeviceInfoBuilder()
        .setOs("${Build.DEVICE}_${Build.VERSION.SDK_INT}")
        .setDm(Build.MODEL)
        .setDeviceName(Build.BRAND)
        .setDeviceType(AppConfig.getDeviceType().toLong())
        .build()

    override fun getAndroidSDKInt(): Long = Build.VERSION.SDK_INT.toLong()

    // -1.0 when the rate cannot be read
    override fun getSampleRate(): Double =
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
            ?.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)?.toDoubleOrNull() ?: -1.0
}
