/*
 * Reads the app's configured language and formats a Locale as its language plus an optional
 * country.
 */
package app.util

import android.content.Context
import java.util.Locale

/**
 * Get App language
 */
fun Context.getAppLanguage(): String {
    return resources.configuration.locale.language
}

fun Locale.toLanguageCountry(): String {
    val builder = StringBuilder(language)
    // Locale("en") gives "en", while Locale("zh", "CN") gives "zh_CN".
    if (country.isNotEmpty()) {
        builder.append("_")
            .append(country)
    }
    return builder.toString()
}
