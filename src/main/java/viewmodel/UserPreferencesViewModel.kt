package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.data.entity.UserConfigEntity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.network.Network
import jj.UserManager
import org.json.JSONArray

/**
 * The preferences page: the user's instruments (several) and occupation (one), loaded from the
 * user's config on the server and saved back together.
 */
class UserPreferencesViewModel : BaseViewModel() {
    private val instruments = MutableLiveData<List<String>>()
    private val selected = MutableLiveData<List<String>>()
    private val occupations = MutableLiveData<List<String>>()
    private val occupation = MutableLiveData<String>()
    private var config = UserConfigEntity()

    init {
        viewModelScope.launchSafe {
            config = Network.get<UserConfigEntity>("/user/config")
            instruments.value = config.instrumentList.map { it.name }
            selected.value = config.instrumentList.filter { it.selected }.map { it.name }
            occupations.value = config.occupationList.map { it.name }
            config.occupationList.firstOrNull { it.selected }?.let { occupation.value = it.name }
        }
    }

    fun instrumentList(): LiveData<List<String>> = instruments

    fun selectedInstruments(): LiveData<List<String>> = selected

    fun occupationList(): LiveData<List<String>> = occupations

    fun selectedOccupation(): LiveData<String> = occupation

    /** Selects or clears [name]; at least one stays selected and at most [max] are. */
    fun toggleInstrument(name: String, keepOne: Boolean, max: Int) {
        val list = selected.value ?: return
        selected.value = when {
            name in list -> if (keepOne && list.size == 1) return else list - name
            list.size >= max -> return
            else -> list + name
        }
    }

    /** The page's own instrument entry: added to the user's instruments on the server and to the list. */
    fun onInstrumentLongClick(name: String) {
        viewModelScope.launchSafe {
            Network.postOnly("/musicinstrument/add", mapOf("name" to name))
            instruments.value = (instruments.value ?: emptyList()) + name
        }
    }

    fun selectOccupation(name: String) {
        occupation.value = name
    }

    /** Saves the selection; the server's user is stored, then [onSaved] runs. */
    fun savePreferences(onSaved: () -> Unit) {
        viewModelScope.launchSafe {
            val occupationId = config.occupationList.firstOrNull { it.name == occupation.value }?.id
            val user = Network.post<UserEntity>(
                "/user/config/save",
                mapOf("instrumentList" to JSONArray(selected.value ?: emptyList<String>()), "occupationId" to occupationId)
            )
            UserManager.updateUser(user)
            onSaved()
        }
    }
}
