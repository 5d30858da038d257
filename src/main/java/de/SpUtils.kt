package de

import com.dorrerix.base.BaseValue

/** Reads the app's stored values (the base module's store). */
object SpUtils {
    fun get(key: String, default: String): String = BaseValue.get(key, default)
}
