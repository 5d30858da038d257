/*
 * Holds the app-wide instrument list and current choice as LiveData, persisting the choice through
 * BaseValue so a later setInstruments call can restore it.
 */
package com.dorrerix.konwrhythm.library

import androidx.lifecycle.MutableLiveData

import com.dorrerix.base.BaseValue

object InstrumentManager {

    val selectInstrument = MutableLiveData<String>()

    val instrumentList = MutableLiveData<List<String>>()

    /**
     * Empty string when nothing has been selected yet.
     */
    val selectInstrumentName: String
        get() = selectInstrument.value ?: ""

    fun setInstruments(list: List<String>) {
        instrumentList.value = list
        // Restore the saved selection if it is still offered, otherwise fall back to the first one
        val saveSelectInstrument = BaseValue.get("select_instrument","")
        // An empty list reaches list.first(), which throws NoSuchElementException.
        if (list.contains(saveSelectInstrument)) {
            selectInstrument.value = saveSelectInstrument
        } else selectInstrument.value = list.first()
    }

    fun selectInstrument(name: String) {
        selectInstrument.value = name
        BaseValue.save("select_instrument", name)
    }
}
