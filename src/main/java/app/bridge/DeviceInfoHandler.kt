/*
 * Reports device facts to Flutter: SDK level, output sample rate, a support flag and a device
 * descriptor built from Build fields and AppConfig. Each value is read anew on every call.
 */
package app.bridge

import android.content.Context
import android.media.AudioManager
import android.os.Build
import plugin.ActivityPluginDelegate
import app.config.AppConfig
import app.messages.DeviceInfoMessages

class DeviceInfoHandler : ActivityPluginDelegate(), DeviceInfoMessages.DeviceInfoApi {

    override fun getSdkVersion() = sdkInt

    override fun checkSupported(): Boolean {
        return isSupported
    }

    override fun getSampleRate(): Double {
        return outputSampleRate
    }

    override fun getDeviceInfo(): DeviceInfoMessages.DeviceInfo {
        // System version joins Build.DEVICE and the SDK level with an underscore; for example,
        // device "foo" on API 33 gives "foo_33".
        return DeviceInfoMessages.DeviceInfo.Builder()
            .setSystemVersion("${Build.DEVICE}_${sdkInt}")
            .setModel(Build.MODEL)
            .setBrand(Build.BRAND)
            .setDeviceType(AppConfig.getDeviceType().toLong())
            .build()
    }

    val sdkInt: Long
        get() = Build.VERSION.SDK_INT.toLong()

    // -1.0 when the rate cannot be read
    val outputSampleRate: Double
        get() = try {
            (foregroundActivity()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
                ?.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
                ?.toDoubleOrNull() ?: -1.0
        } catch (e: Exception) {
            -1.0
        }

    /**
     * Always false, so checkSupported reports no support.
     */
    val isSupported: Boolean
        get() = false
}
