/*
 * Keeps an instrument catalogue and the user's current selection as two observable lists.
 * getInstrument fills both from the server response, putting every name in the catalogue and only
 * names flagged selected in the selection. addMusicInstrument appends a name to the catalogue
 * after its request returns, clickInstrument toggles a name in the selection, and subclasses read
 * the selection as a JSON array. The selection can only change after getInstrument has set it,
 * because clickInstrument does nothing while it is null.
 */
package com.dorrerix.konwrhythm.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.entity.MusicInstrumentEntity
import com.dorrerix.network.Network
import org.json.JSONArray

open class InstrumentBaseViewModel : BaseViewModel() {

    /**
     * 乐器列表
     */
    val musicInstrumentList: MutableLiveData<List<String>> =
        MutableLiveData()
    val selectInstrumentList: MutableLiveData<List<String>> =
        MutableLiveData()

    /**
     * 获取乐器列表
     */
    fun getInstrument(type: Int) {
        viewModelScope.launchSafe {
            val data = Network.getList<MusicInstrumentEntity>(
                "/musicinstrument/list",
                mapOf("type" to type)
            )
            val musicList = mutableListOf<String>()
            val selectList = mutableListOf<String>()
            data.forEach {
                musicList.add(it.name)
                if (it.selected) {
                    selectList.add(it.name)
                }
            }
            musicInstrumentList.value = musicList
            selectInstrumentList.value = selectList
        }
    }

    /**
     * 添加乐器
     */
    fun addMusicInstrument(name: String) {
        viewModelScope.launchSafe {
            Network.postOnly(
                "/musicinstrument/add",
                mapOf("name" to name)
            )
            // Copying gives observers a new list instance; if the catalogue was never loaded, the
            // new name is not added locally.
            musicInstrumentList.value?.toMutableList()?.apply {
                this.add(name)
            }?.let {
                musicInstrumentList.value = it
            }
        }
    }

    fun clickInstrument(name: String, remember: Boolean = false) {
        // While no selection has been loaded, clicks are ignored.
        selectInstrumentList.value?.let {
            val mutableList = it.toMutableList()
            if (it.contains(name)) {
                // 至少保留一个已选乐器
                if (it.size == 1) {
                    return
                }
                mutableList.remove(name)
            } else {
                mutableList.add(name)
                // Only a newly added name is saved; removing a name does not update the stored
                // value.
                if (remember) {
                    BaseValue.save(
                        "select_instrument",
                        name
                    )
                }
            }
            selectInstrumentList.value = mutableList
        }
    }

    protected fun getInstrumentJSONArray(): JSONArray {
        val jsonArray = JSONArray()
        // A null selection yields an empty array.
        selectInstrumentList.value?.forEach {
            jsonArray.put(it)
        }
        return jsonArray
    }

}
