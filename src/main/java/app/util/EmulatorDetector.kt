/*
 * Guesses from Build fields and the ro.kernel.qemu property whether the app runs on an emulator,
 * and uses that guess in the root check. The first result is cached in the object, so later calls
 * skip the checks. isRooted counts test-keys tags and /system/xbin/su only on non-emulators, while
 * /system/app/Superuser.apk counts on any device.
 */
package app.util

import android.content.Context
import android.os.Build
import java.io.File

object EmulatorDetector {
    /** 模拟器检测到的结果 */
    private var cachedResult: Boolean? = null

    /**
     * Checks various aspects of the device to determine if it might be an emulator.
     *
     * @return `true` if the device is likely an emulator, `false` otherwise.
     */
    fun isEmulator(): Boolean {
        // 如果已经检测过，则直接返回缓存的结果
        cachedResult?.let { return it }

        val fingerprint = Build.FINGERPRINT
        // The first matching branch wins, starting with the full Google SDK image signature and
        // then single-field hints.
        val isEmulator = when {
            fingerprint.startsWith("google/sdk_gphone_") &&
                    fingerprint.endsWith(":user/release-keys") &&
                    Build.MANUFACTURER == "Google" &&
                    Build.PRODUCT.startsWith("sdk_gphone_") &&
                    Build.BRAND == "google" &&
                    Build.MODEL.startsWith("sdk_gphone_") -> true

            fingerprint.startsWith("generic") -> true
            fingerprint.startsWith("unknown") -> true
            Build.MODEL.contains("google_sdk") -> true
            Build.MODEL.contains("Emulator") -> true
            Build.MODEL.contains("Android SDK built for x86") -> true
            // A QC_Reference_Phone board counts unless the manufacturer is Xiaomi, compared
            // without regard to case.
            Build.BOARD == "QC_Reference_Phone" && !"Xiaomi".equals(
                Build.MANUFACTURER,
                ignoreCase = true
            ) -> true

            Build.MANUFACTURER.contains("Genymotion") -> true
            Build.HOST == "Build2" -> true
            Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") -> true
            Build.PRODUCT == "google_sdk" -> true
            // Reached only when no Build field matched, and the property must equal "1" exactly.
            SystemPropertyReader.getSystemProperty("ro.kernel.qemu") == "1" -> true
            else -> false
        }
        // 缓存检测的结果
        cachedResult = isEmulator
        return isEmulator
    }

    fun isRooted(context: Context): Boolean {
        val isEmulator = isEmulator()
        return (!isEmulator && (Build.TAGS != null && Build.TAGS.contains("test-keys")))
                || File("/system/app/Superuser.apk").exists()
                || (!isEmulator && File("/system/xbin/su").exists())
    }
}
