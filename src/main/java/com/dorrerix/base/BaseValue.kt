package com.dorrerix.base

import app.config.AppConfig
import com.tencent.mmkv.MMKV

/**
 * The base module's key-value store. It is the MMKV store that AppConfig keeps ("base_value",
 * with the migration from the default store): AppConfig.init writes the channel, version,
 * language, time-zone and device keys that callers read here with get("key_version", "").
 * The type of the default picks the typed getter, as in AppConfig.getValueWithMigration.
 */
object BaseValue {
    @get:JvmName("token")
    val token: String get() = AppConfig.getToken()
    val pushToken: String get() = AppConfig.getPushToken()
    val deviceId: String get() = AppConfig.getDeviceId()
    val appName: String get() = AppConfig.getAppName()
    val version: String get() = AppConfig.getVersion()
    val channel: String get() = AppConfig.getChannel()
    val deviceType: Int get() = AppConfig.getDeviceType()

    /** config.properties' showUmengToast: event toasts and HTTP logging. */
    val showLog: Boolean get() = AppConfig.isShowUmengToast()

    fun isDebug() = AppConfig.isDebugEnabled()

    fun isHostDebug() = AppConfig.isHostDebug()

    fun getToken(): String = AppConfig.getToken()

    fun saveToken(token: String) = AppConfig.setToken(token)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = AppConfig.getValueWithMigration(key, default) as T

    fun <T> save(key: String, value: T) = AppConfig.putValue(key, value)

    fun removeValueForKey(key: String) = removeValues(key)

    /** Removes the keys from both stores, so a later migrating read cannot bring an old value back. */
    fun removeValues(vararg keys: String) {
        MMKV.defaultMMKV().removeValuesForKeys(arrayOf(*keys))
        MMKV.mmkvWithID("base_value", MMKV.MULTI_PROCESS_MODE).removeValuesForKeys(arrayOf(*keys))
    }
}
