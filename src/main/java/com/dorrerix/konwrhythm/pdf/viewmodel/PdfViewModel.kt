/*
 * Holds one music score shown in the PDF view. setData stores the entity, publishes its name and
 * reports the open to the repository. rename and delete forward to the repository with the stored
 * id inside viewModelScope.
 */
package com.dorrerix.konwrhythm.pdf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.SingleLiveEvent
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.repository.MusicScoreRepository

class PdfViewModel(private val repository: MusicScoreRepository) : BaseViewModel() {

    /**
     * Before setData is called, this is an empty string, so repository calls made earlier receive
     * that.
     */
    val id get() = mEntity?.id ?: ""
    val name = MutableLiveData<String>()
    private var mEntity: MusicScoreEntity? = null

    val deleteSuccess = SingleLiveEvent<Any>()

    // 当前名称，未设置时返回空字符串
    @JvmName("getName_2")
    fun getName(): String = name.value ?: ""

    fun setData(entity: MusicScoreEntity){
        mEntity = entity
        name.value = entity.name
        open()

    }

    private fun open(){
        viewModelScope.launchSafe {
            repository.open(id)
        }
    }

    fun rename(name: String){
        // The LiveData updates immediately, before the repository rename finishes.
        this.name.value = name
        viewModelScope.launchSafe {
            repository.rename(id, name)
        }
    }

    fun delete(){
        viewModelScope.launchSafe {
            repository.delete(id)
            // This is reached only after repository.delete completes without throwing.
            deleteSuccess.call()
        }
    }
}
