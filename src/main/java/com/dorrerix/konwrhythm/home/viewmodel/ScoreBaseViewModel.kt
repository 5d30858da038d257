/*
 * Holds the edit-mode state shared by score screens: whether editing is on and which ids are
 * picked for deletion, while subclasses supply loading and the remote delete.
 */
package com.dorrerix.konwrhythm.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel

abstract class ScoreBaseViewModel : BaseViewModel() {

    abstract fun getData()

    //可编辑的
    val isEdit = MutableLiveData(false)

    //删除列表
    val deleteList = MutableLiveData(listOf<String>())


    //开启编辑
    fun edit(id: String) {
        // Set before deleteList so list rebuilds driven by deleteList already see edit mode.
        isEdit.value = true
        val list = mutableListOf<String>()
        list.add(id)
        deleteList.value = list
    }

    //选定或者反选
    fun select(id: String, isSelected: Boolean) {
        // isSelected is the item's current state, so true deselects it. For example, with ["a"],
        // select("a", true) gives an empty list.
        val mutableList = deleteList.value?.toMutableList()
        if (isSelected) {
            mutableList?.remove(id)
        } else {
            mutableList?.add(id)
        }
        if (mutableList != null) {
            deleteList.value = mutableList
        }
    }

    //结束编辑
    fun cancelEdit() {
        isEdit.value = false
        deleteList.value = listOf()
    }

    //进行删除
    fun delete() {
        isEdit.value = false
        // The ids are copied before the coroutine starts, so later edits to deleteList don't
        // change this delete.
        val list = deleteList.value?.toList()
        viewModelScope.launchSafe {
            deleteRemote(list!!)
        }
    }

    abstract suspend fun deleteRemote(ids : List<String>)
}
