/*
 * Holds the user's instrument ability level for a screen: creation calls getInstrument(1) and
 * fetches the level from the server into level, and save posts a chosen level with the base
 * class's instrument array.
 */
package com.dorrerix.konwrhythm.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.entity.UserAbilityEntity
import com.dorrerix.network.Network

class InstrumentViewModel : InstrumentBaseViewModel() {

    val level = MutableLiveData<Int>()

    init {
        getInstrument(1)
        viewModelScope.launchSafe {
            level.value = Network.get<UserAbilityEntity>("/user/instrument/ability/info/v2", emptyMap()).level
        }
    }

    fun save(level: Int, success: () -> Unit) {
        viewModelScope.launchSafe {
            Network.postOnly(
                "/user/instrument/ability/save/v2",
                mapOf(
                    "level" to level,
                    "instrumentList" to getInstrumentJSONArray()
                )
            )
            // Runs only after the post returns, so a failed post never reaches the callback.
            success()
        }
    }
}
