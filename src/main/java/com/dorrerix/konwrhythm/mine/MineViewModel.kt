package com.dorrerix.konwrhythm.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.entity.PracticeStatsEntity
import com.dorrerix.konwrhythm.entity.UserEntity
import com.dorrerix.network.Network

class MineViewModel : BaseViewModel() {
    val userEntity = MutableLiveData<UserEntity>()
    val practiceStatistics = MutableLiveData<PracticeStatsEntity>()


    /**
     * Loading starts when the view model is created, so screens observing it get data without
     * calling getData first.
     */
    init {
        getData()
    }

    fun wxBind(code: String) {
        viewModelScope.launchSafe {
            val data = Network.post<UserEntity>("/login/bind/wx", mapOf("code" to code))
            updateUser(data)
        }
    }

    fun getData() {
        viewModelScope.launchSafe {
            val data = Network.get<UserEntity>("/user/info")
            updateUser(data)
        }
        // Runs in parallel with the user request, so either result may arrive first.
        loadPracticeStatistics()
    }

    /**
     * Reads the user again after the instrument settings changed, so the instrument label follows.
     */
    fun refreshInstrument() {
        viewModelScope.launchSafe {
            updateUser(Network.get<UserEntity>("/user/info"))
        }
    }

    /**
     * The user is saved before observers are notified of the change.
     */
    private fun updateUser(data: UserEntity) {
        UserUtil.saveUser(data)
        userEntity.value = data
    }

    private fun loadPracticeStatistics() {
        viewModelScope.launchSafe {
            practiceStatistics.value = Network.get<PracticeStatsEntity>(
                "/user/practice/record/statistics"
            )
        }
    }
}
