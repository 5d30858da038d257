/*
 * Answers Flutter's base-value channel on Android from AppConfig. It covers app and device info,
 * the login and push tokens, the language setting and typed key-value storage. Typed reads take a
 * default, go through getValueWithMigration and cast the result to the default's type, while
 * writes go through putValue. Saving a non-empty token also starts an asynchronous fetch of the
 * user, which is then stored in UserCache. The iOS keychain calls do nothing on Android.
 */
package app.bridge

import app.config.AppConfig
import app.messages.BaseValueApiPigeon
import app.util.LanguageManager
import app.util.LogLevelValue
import app.util.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import tf.UserRepository
import ui.UserCache
import plugin.ActivityPluginDelegate

/**
 * 设备 / 基础 KV 存储桥接。
 *
 * 底层统一操作 AppConfig。
 *
 * Android 侧为空实现的接口：
 *   - saveToIOSKeychain / getIOSKeychainContent —— iOS Keychain 专用
 */
class DeviceSettingsBridge : ActivityPluginDelegate(), BaseValueApiPigeon.BaseValueApi {

    // ── 应用信息 ─────────────────────────────────────────────────────

    override fun getAppName(): String = AppConfig.getAppName()
    override fun getChannel(): String = AppConfig.getChannel()
    override fun getVersion(): String = AppConfig.getVersion()
    /**
     * Reads the package name from the attached activity and falls back to an empty string when
     * none is attached.
     */
    override fun getAppPackage(): String = currentActivity()?.packageName ?: ""
    override fun isDebug(): Boolean = AppConfig.isDebugEnabled()
    override fun isHostDebug(): Boolean = AppConfig.isHostDebug()
    override fun getDevicesId(): String = AppConfig.getDeviceId()
    /**
     * Widened to Long because Pigeon carries Dart ints as Long.
     */
    override fun getDevicesType(): Long = AppConfig.getDeviceType().toLong()

    // ── Token ────────────────────────────────────────────────────────

    override fun getToken(): String = AppConfig.getToken()
    /** A new sign-in's token: the signed-in user is then fetched and stored, which finishes the login page. */
    override fun saveToken(token: String) {
        AppConfig.setToken(token)
        // An empty token is still written to AppConfig, but no user fetch is started for it.
        if (token.isEmpty()) return
        // Launched in GlobalScope on the main dispatcher, so the fetch is not tied to this
        // bridge's or an activity's lifetime and can finish after either goes away.
        GlobalScope.launchSafely(Dispatchers.Main) { UserCache.save(UserRepository.fetchUser()) }
    }

    // ── 推送 ─────────────────────────────────────────────────────────

    override fun getPushToken(): String = AppConfig.getPushToken()

    // ── 语言 ─────────────────────────────────────────────────────────

    override fun setLanguageType(type: BaseValueApiPigeon.LanguageType) {
        // AUTO maps to DEFAULT. Because this when is used as an expression over an enum, adding a
        // LanguageType constant without a branch here fails to compile.
        val level = when (type) {
            BaseValueApiPigeon.LanguageType.ZH -> LogLevelValue.ZH
            BaseValueApiPigeon.LanguageType.EN -> LogLevelValue.EN
            BaseValueApiPigeon.LanguageType.AUTO -> LogLevelValue.DEFAULT
        }
        LanguageManager.setLanguageType(level)
    }

    // ── 带默认值 KV（底层 AppConfig） ───────────────────────────────

    override fun getInt(key: String, value: Long): Long = AppConfig.getValueWithMigration(key, value) as Long
    override fun getDouble(key: String, value: Double): Double = AppConfig.getValueWithMigration(key, value) as Double
    override fun getBool(key: String, value: Boolean): Boolean = AppConfig.getValueWithMigration(key, value) as Boolean
    override fun getString(key: String, defaultValue: String): String = AppConfig.getValueWithMigration(key, defaultValue) as String

    // ── 持久化 KV（底层 AppConfig） ─────────────────────────────────

    override fun saveInt(key: String, value: Long) = AppConfig.putValue(key, value)
    override fun saveDouble(key: String, value: Double) = AppConfig.putValue(key, value)
    override fun saveBool(key: String, value: Boolean) = AppConfig.putValue(key, value)
    override fun saveString(key: String, value: String) = AppConfig.putValue(key, value)

    // ── Keychain 类（Android 忽略） ──────────────────────────────────

    override fun saveToIOSKeychain(key: String, value: String) {}
    /**
     * Always returns an empty string on Android, because saveToIOSKeychain stores nothing.
     */
    override fun getIOSKeychainContent(key: String): String = ""
}
