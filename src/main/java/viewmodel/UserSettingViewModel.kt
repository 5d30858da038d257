/*
 * Deletes everything inside the internal and external cache folders on the IO dispatcher, then,
 * back on the main thread, lowers the busy flag and calls exactly one callback.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The settings screen's cache clearing: empties the app's cache folders off the main thread. */
class UserSettingViewModel(application: Application) : AndroidViewModel(application) {
    private val clearing = MutableLiveData(false)
    val isClearingCache: LiveData<Boolean> = clearing

    fun clearCache(onSuccess: () -> Unit, onFail: () -> Unit) {
        clearing.value = true
        viewModelScope.launch {
            val app = getApplication<Application>()
            val ok = withContext(Dispatchers.IO) {
                // A null external cache folder is dropped and an unreadable one counts as empty;
                // map runs every delete before all checks them, so one failure doesn't stop the
                // rest, and nothing to delete gives true.
                listOfNotNull(app.cacheDir, app.externalCacheDir)
                    .flatMap { it.listFiles()?.toList() ?: emptyList() }
                    .map { it.deleteRecursively() }.all { it }
            }
            clearing.value = false
            if (ok) onSuccess() else onFail()
        }
    }
}
