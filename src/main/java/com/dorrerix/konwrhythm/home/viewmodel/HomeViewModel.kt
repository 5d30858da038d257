/*
 * Loads the score list through the repository when the view model is created and exposes it as a
 * list that starts with an Add entry, followed by one entry per score tagged with the edit flag
 * and its selection state. The list is rebuilt whenever deleteList or the repository's list
 * changes.
 */
package com.dorrerix.konwrhythm.home.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.entity.MusicScoreUiModel
import com.dorrerix.konwrhythm.repository.MusicScoreRepository
import com.dorrerix.konwrhythm.utils.syncRecord
import com.dorrerix.network.NetworkException
import timber.log.Timber

class HomeViewModel(
    private val context: Context,
    private val repository : MusicScoreRepository
) : ScoreBaseViewModel() {

    /**
     * switchMap on deleteList rebuilds on every selection change; e.g. deleteList ["a"] with
     * scores a, b gives Add, a selected, b unselected.
     */
    val musicScoreList: LiveData<List<MusicScoreUiModel>> = deleteList.switchMap { deleteList ->
        repository.musicScoreList.map { list ->
            val edit = isEdit.value ?: false
            val result = mutableListOf<MusicScoreUiModel>()
            result.add(MusicScoreUiModel.Add)
            for(item in list){
                result.add(
                    MusicScoreUiModel.Entity(
                        item.copy(
                            isEdit = edit,
                            isSelected = deleteList.contains(item.id)
                        )
                    )
                )
            }
            result
        }
    }

    init {
        getData()
    }

    override fun getData() {
        // Cleared first so a retry hides a previous error page.
        networkError.value = false
        viewModelScope.launchSafe(onError = {
            //没有已加载的数据时展示网络错误页，否则只提示
            if (repository.musicScoreList.value.isNullOrEmpty()) {
                networkError.value = true
            } else if (it is NetworkException) {
                context.centerToast("加载出错，请稍后重试")
            }
            isLoading.value = false;

        }) {
            isLoading.value = true;
            repository.getData()
            isLoading.value = false;
            // Runs only when repository.getData returns without throwing.
            syncRecord(context)
        }
    }

    override suspend fun deleteRemote(ids: List<String>) {
        repository.delete(ids)
    }



    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared")
        // Lets the repository release its data along with this view model.
        repository.clear()
    }

}
