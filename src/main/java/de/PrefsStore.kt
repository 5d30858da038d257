package de

import com.dorrerix.base.BaseValue

/** Small settings kept in the app's key-value store. */
object PrefsStore {
    fun <T> get(key: String, default: T): T = BaseValue[key, default]

    fun <T> put(key: String, value: T) = BaseValue.save(key, value)
}
