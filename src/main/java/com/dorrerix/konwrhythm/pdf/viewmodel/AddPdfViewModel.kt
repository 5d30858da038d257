/*
 * Loads the instrument list from the server when the view model is created, lets the user add an
 * instrument, and sends the details of a new music score. Each action runs in a coroutine on
 * viewModelScope. After an instrument is added, the LiveData list is updated locally rather than
 * fetched again.
 */
package com.dorrerix.konwrhythm.pdf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.SingleLiveEvent
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.entity.AddMusicScoreEntity
import com.dorrerix.konwrhythm.entity.MusicInstrumentEntity
import com.dorrerix.konwrhythm.storage.MusicScoreStorage
import com.dorrerix.network.Network
import timber.log.Timber
import java.util.UUID

class AddPdfViewModel(
    private val storage: MusicScoreStorage
) : BaseViewModel() {

    val addSuccess = SingleLiveEvent<Any?>()
    var musicInstrumentList = MutableLiveData<List<MusicInstrumentEntity>?>()

    init {
        // musicInstrumentList stays null until this request sets a value.
        getMusicInstrument()
    }

    private fun getMusicInstrument() {
        viewModelScope.launchSafe {
            musicInstrumentList.value = Network.getList<MusicInstrumentEntity>("/musicinstrument/list")
        }
    }

    fun addMusicInstrument(name: String) {
        viewModelScope.launchSafe {
            val param = mapOf("name" to name)
            Network.postOnly("/musicinstrument/add", param)
            // If the list has not loaded yet, list is null, nothing is appended and the value
            // stays null; the appended entry gets a random local id, since postOnly's result is
            // not used.
            val list = musicInstrumentList.value?.toMutableList()
            list?.add(MusicInstrumentEntity(false, name, UUID.randomUUID().toString()))
            musicInstrumentList.value = list
        }
    }

    fun addMusicScore(
        audit: Boolean,
        path: String,
        name: String,
        instrumentName: String,
        level: Int,
        pageCount: Int
    ) {
        // The same generated name goes to the server and is the storage key, so both refer to one
        // file.
        val fileName = UUID.randomUUID().toString()
        viewModelScope.launchSafe {
            val param = mapOf(
                "audit" to audit,
                "fileName" to fileName,
                "name" to name,
                "instrumentName" to instrumentName,
                "level" to level,
                "pageCount" to pageCount
            )
            // The path is stored and addSuccess fires only after this call returns.
            val result = Network.post<AddMusicScoreEntity>("/musicscore/add", param)
            Timber.d("addMusicScore: ${result.id}")
            // Remember the local pdf path under the generated file name
            storage.add(fileName, path)
            addSuccess.call()
        }
    }
}
