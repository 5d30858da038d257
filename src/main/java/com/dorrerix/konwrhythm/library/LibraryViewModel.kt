/*
 * Loads instrument-grouped tab lists once, at creation, and publishes the selected instrument's
 * tabs through tabList. The fetched groups stay in instrumentTagList, so selectInstrument can
 * switch tabs without another request. Both paths end in setTabData, which reads the current
 * selection from InstrumentManager, and access reports a tab visit by posting its id.
 */
package com.dorrerix.konwrhythm.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.entity.LibraryInstrumentTagEntity
import com.dorrerix.konwrhythm.entity.LibraryTabEntity
import com.dorrerix.network.Network
import timber.log.Timber

class LibraryViewModel : ViewModel() {

    val tabList: MutableLiveData<List<LibraryTabEntity>> = MutableLiveData()

    /**
     * Holds every fetched group and is filled only by getTabData, which init calls once.
     */
    private val instrumentTagList = mutableListOf<LibraryInstrumentTagEntity>()

    init {
        getTabData()
    }

    private fun getTabData() {
        viewModelScope.launchSafe {
            val instrumentTagList = Network.getList<LibraryInstrumentTagEntity>("/tag/instrument/grouped/map")
            this@LibraryViewModel.instrumentTagList.addAll(instrumentTagList)
            InstrumentManager.setInstruments(instrumentTagList.map { it.instrument })
            setTabData()
        }
    }

    private fun setTabData() {
        val targetList = tabList
        val entity =
            instrumentTagList.find { it.instrument == InstrumentManager.selectInstrumentName }
        // When no group matches the selected name, tabList keeps its previous value and is not
        // cleared.
        if (entity != null) {
            targetList.value = entity.tabList
        }
    }

    fun selectInstrument(name: String) {
        InstrumentManager.selectInstrument(name)
        setTabData()
    }

    fun access(position: Int) {
        Timber.d("tabAccess :$position")
        viewModelScope.launchSafe {
            // Returns without posting when the tabs have not loaded yet or the tab has no id.
            val tab = tabList.value?.get(position) ?: return@launchSafe
            val tabId = tab.id ?: return@launchSafe
            val params = mapOf("tabId" to tabId)

            Network.postOnly("/tag/access", params)
        }
    }
}
