package storage

import com.dorrerix.base.BaseValue

/** Switches the user sets on a page, kept in the app's own key-value store. */
object KeyValueStore {
    fun get(key: String, default: Boolean): Boolean = BaseValue[key, default]

    fun putBoolean(key: String, value: Boolean) = BaseValue.save(key, value)
}
