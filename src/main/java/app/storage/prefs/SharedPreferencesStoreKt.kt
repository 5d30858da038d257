/*
 * Exposes a Preferences DataStore named FlutterSharedPreferences; the top-level
 * preferencesDataStore delegate creates it once, so each getDataStore call shares that instance.
 */
package app.storage.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.sharedPreferencesDataStore by preferencesDataStore(
    name = "FlutterSharedPreferences"
)

internal fun getDataStore(context: Context): DataStore<Preferences> {
    return context.sharedPreferencesDataStore
}
