package com.dorrerix.konwrhythm.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.entity.PracticeStatsEntity
import com.dorrerix.konwrhythm.entity.UserEntity
import com.dorrerix.network.Network
import jj.UserManager
import com.dorrerix.konwrhythm.data.entity.UserEntity as StoredUser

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
            val data = Network.post<StoredUser>("/login/bind/wx", mapOf("code" to code))
            updateUser(data)
        }
    }

    fun getData() {
        viewModelScope.launchSafe {
            val data = Network.get<StoredUser>("/user/info")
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
            updateUser(Network.get<StoredUser>("/user/info"))
        }
    }

    /**
     * The user is saved before observers are notified of the change. Both generations read the
     * one stored record: it keeps every field of the reply (mobile, scoreCreator, ...), and this
     * screen reads it as its own UserEntity.
     */
    private fun updateUser(data: StoredUser) {
        UserManager.updateUser(data)
        userEntity.value = UserUtil.getUser()
    }

    private fun loadPracticeStatistics() {
        viewModelScope.launchSafe {
            practiceStatistics.value = Network.get<PracticeStatsEntity>(
                "/user/practice/record/statistics"
            )
        }
    }
}
