/*
 * Lists saved recordings from the local database and deletes them: getData loads all rows into
 * recordList, noData1 follows it, and delete removes the file, the database row and the in-memory
 * entry.
 */
package com.dorrerix.konwrhythm.mine.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.db.AppDatabase
import com.dorrerix.konwrhythm.db.RecordEntity
import java.io.File

class RecordViewModel(private val context: Context) : BaseViewModel() {
    var recordList = MutableLiveData<List<RecordEntity>>()

    /**
     * True once a loaded list is empty; stays unset until recordList gets its first value.
     */
    val noData1: LiveData<Boolean> = recordList.map {
        it.isEmpty()
    }

    init {
        getData()
    }

    fun getData() {
        viewModelScope.launchSafe {
            isLoading.value = true
            recordList.value =
                AppDatabase.getDatabase(context).recordDao().getAll()
            isLoading.value = false
        }
    }

    fun delete(entity: RecordEntity) {
        viewModelScope.launchSafe {
            File(entity.path).delete()
            AppDatabase.getDatabase(context).recordDao().delete(entity.id)
            // Edits a copy so observers get a new list; when nothing has been loaded yet,
            // recordList stays unset.
            val list = recordList.value?.toMutableList()
            list?.remove(entity)
            list?.let { recordList.value = it }
        }
    }
}
