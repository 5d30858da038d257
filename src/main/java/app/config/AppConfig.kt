/*
 * Holds app-wide settings in one singleton, persisted in a multi-process MMKV store named
 * "base_value". `init` must run first. It reads the debug flags from the `config.properties`
 * asset, initialises MMKV, sets the toast colour, and writes the channel, version, language, time
 * zone and device type. Every getter reads through `getValueWithMigration`. That function moves a
 * key out of the default MMKV store into the base store the first time it is read. All writes go
 * through `putValue`, which also deletes any copy left in the default store.
 */
package app.config

import android.content.Context
import android.graphics.Color
import app.util.TimeZoneHelper
import app.util.getAppLanguage
import app.util.getAppVersion
import app.util.getDeviceIdentifier
import app.util.isTablet
import com.tencent.mmkv.MMKV
import java.util.Properties
import timber.log.Timber

object AppConfig {
    /**
     * Empty until `init` runs, so `isCouple` and `getBaseUrl` give non-couple results before then.
     */
    private var appName = ""
    private var isDebug = false
    private var hostDebug = false
    private var bizType = 0
    /**
     * When non-empty, this replaces "key_token" as the storage key for both `getToken` and
     * `setToken`.
     */
    private var oldTokenKey = ""
    private var showUmengToast = false


    @JvmStatic
    fun getAppName() = appName

    @JvmStatic
    fun getAndroidAppName() = "${appName}_android"

    @JvmStatic
    fun isDebugEnabled() = isDebug
    fun isHostDebug() = hostDebug
    fun isShowUmengToast() = showUmengToast
    fun isCouple(): Boolean = appName == "couple"
    fun getBizType() = bizType

    /** The app's colour given to init (also the toasts' background). */
    fun primaryColor() = ToastStyle.color

    @JvmStatic
    fun getChannel(): String {
        // The String default routes the read to `getString`, so the cast holds for a value stored
        // as a String.
        return getValueWithMigration("key_channel", "android") as String
    }

    @JvmStatic
    fun getDeviceId(): String {
        return getValueWithMigration("key_device_id", "") as String
    }

    fun getDeviceType(): Int {
        // The literal 1 is an Int, so the value is read with `getInt`; 2 means tablet and 1 means
        // otherwise, as set in `init`.
        return (getValueWithMigration("key_device_type", 1) as Int)
    }

    @JvmStatic
    fun getLanguage(): String {
        return getValueWithMigration("key_language", "") as String
    }

    @JvmStatic
    fun getTimeZone(): String {
        return getValueWithMigration("key_time_zone", "") as String
    }

    @JvmStatic
    fun getToken(): String {
        return getValueWithMigration(getTokenKey(), "") as String
    }


    @JvmStatic
    fun getVersion(): String {
        return getValueWithMigration("key_version", "") as String
    }

    fun getBaseUrl(): String {
        val prod = if (isCouple()) "partner-app" else "main-app"
        return "https://base${if (hostDebug) "-d" else ""}.${prod}.example"
    }

    fun getPushToken(): String {
        return getValueWithMigration("key_push_token", "") as String
    }

    fun getTokenKey(): String {
        return if (oldTokenKey.isNotEmpty()) oldTokenKey else "key_token"
    }

    /**
     * @param color 打印Toast的背景颜色
     */
    @JvmStatic
    fun init(
        context: Context,
        appName: String,
        channel: String,
        oldTokenKey: String = "",
        color: Int = Color.BLACK,
        bizType: Int,
    ) {
        this.bizType = bizType
        // Any failure while opening or parsing the asset becomes a RuntimeException. A property
        // that is absent is null, and null converts to false.
        val (isDebug, hostDebug, showUmengToast) = try {
            val properties = Properties()
            val fis = context.assets.open("config.properties")
            properties.load(fis)
            Triple(
                properties.getProperty("isDebug").toBoolean(),
                properties.getProperty("hostDebug").toBoolean(),
                properties.getProperty("showUmengToast").toBoolean(),
            )
        } catch (e: Exception) {
            throw RuntimeException("找不到config.properties")
        }
        // Set before the other fields; `primaryColor` reads this value back.
        ToastStyle.setColor(color)

        // Must come before the `putValue` calls below and before any getter, because they all open
        // MMKV instances.
        MMKV.initialize(context)
        this.appName = appName
        this.oldTokenKey = oldTokenKey
        this.isDebug = isDebug
        this.hostDebug = hostDebug
        this.showUmengToast = showUmengToast

        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        }

        // An empty channel is stored as "android", the same value `getChannel` falls back to.
        putValue("key_channel", channel.ifEmpty { "android" })
        putValue("key_version", getAppVersion(context))
        putValue("key_language", context.getAppLanguage())
        putValue("key_time_zone", TimeZoneHelper.getTimeZoneId())
        putValue("key_device_type", if (context.isTablet()) 2 else 1)
    }

    fun initDeviceId(context: Context) {
        // Generates an identifier only when none is stored, so it keeps the first value across
        // calls.
        if (getDeviceId().isEmpty()) {
            putValue("key_device_id", getDeviceIdentifier(context))
        }
    }

    fun setPushToken(pushToken: String) {
        putValue("key_push_token", pushToken)
    }

    @JvmStatic
    fun setToken(token: String) {
        putValue(getTokenKey(), token)
    }

    private fun getBaseMmkv() = MMKV.mmkvWithID("base_value", MMKV.MULTI_PROCESS_MODE)

    private fun getDefaultMmkv() = MMKV.defaultMMKV()

    /**
     * For example, if the default store still holds "key_channel", the first call reads it,
     * deletes it there, and copies it into "base_value". Later calls read only "base_value".
     */
    fun getValueWithMigration(key: String, default: Any?): Any? {
        val oldMmkv = getDefaultMmkv()
        return if (oldMmkv.containsKey(key)) {
            val value = getValue(oldMmkv, key, default)
            oldMmkv.removeValueForKey(key)
            putValue(key, value)
            value
        } else {
            getValue(getBaseMmkv(), key, default)
        }
    }

    private fun getValue(mmkv: MMKV, key: String, default: Any?): Any? {
        // The runtime type of `default` picks the accessor, so it must match the stored type. A
        // null default, or any other type, throws IllegalArgumentException.
        return when (default) {
            is String -> mmkv.getString(key, default)
            is Long -> mmkv.getLong(key, default)
            is Boolean -> mmkv.getBoolean(key, default)
            is Float -> mmkv.getFloat(key, default)
            is Double -> mmkv.decodeDouble(key, default)
            is Int -> mmkv.getInt(key, default)
            else -> throw IllegalArgumentException("MMKV get Unknown Type")
        }
    }

    /**
     * `default` is the value to write. The old-store copy is removed first, so a later read cannot
     * migrate a stale value over this one. The removal happens even if the type check below
     * throws.
     */
    fun putValue(key: String, default: Any?) {
        val oldMmkv = getDefaultMmkv()
        if (oldMmkv.containsKey(key)) {
            oldMmkv.removeValueForKey(key)
        }
        val mmkv = getBaseMmkv()
        when (default) {
            is String -> mmkv.putString(key, default)
            is Long -> mmkv.putLong(key, default)
            is Boolean -> mmkv.putBoolean(key, default)
            is Float -> mmkv.putFloat(key, default)
            is Double -> mmkv.encode(key, default)
            is Int -> mmkv.putInt(key, default)
            else -> throw IllegalArgumentException("MMKV put Unknown Type")
        }
    }
}
