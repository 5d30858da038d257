/*
 * Stores and reads the user's language choice in AppConfig and combines it with the saved system
 * locale into a key. getLanguageType resolves the DEFAULT choice against the system's first locale
 * each time it is read, giving only "zh" or "en" in that case.
 */
package app.util

import android.content.res.Resources
import app.config.AppConfig
import java.util.Locale

object LanguageManager {
    /**
     * 设置语言
     *
     * @param type 语言类型
     */
    fun setLanguageType(type: LogLevelValue) {
        AppConfig.putValue("key_language_type", type.value)
    }

    /**
     * 获取语言
     *
     */
    fun getLanguageType(): String {
        // With nothing stored, the ZH value is returned.
        var language = AppConfig.getValueWithMigration(
            "key_language_type",
            LogLevelValue.ZH.value
        ) as String
        //默认使用系统语言
        if (language == LogLevelValue.DEFAULT.value) {
            // Any system language other than Chinese, such as French, maps to "en".
            language = if (Resources.getSystem().configuration.locales[0].language == "zh") {
                "zh"
            } else {
                "en"
            }
        }
        return language
    }

    /**
     * 拿到语言的key
     */
    fun getLanguageKey(): String {
        // For example, the system language "zh_CN" and the chosen language "en" give "zh_CN:en".
        return AppConfig.getLanguage() + ":" + getLanguageType()
    }

    fun isEnglish(): Boolean {
        return getLanguageType() == LogLevelValue.EN.value
    }

    /**
     * 获取语言类型并保存
     *
     */
    fun saveSystemLocale() {
        val local: Locale = Locale.getDefault()
        // Saves the language and country, for example "zh_CN".
        val language = local.toLanguageCountry()
        AppConfig.putValue("key_language", language)
    }
}
