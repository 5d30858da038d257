/*
 * Sends the given code to the /login/wx endpoint and stores the returned LoginEntity through
 * UserUtil. It then fires one of two single-shot events so the screen can choose where the user
 * goes next.
 */
package com.dorrerix.konwrhythm.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.SingleLiveEvent
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.entity.LoginEntity
import com.dorrerix.network.Network

class LoginViewModel : BaseViewModel() {
    val goMain = SingleLiveEvent<Any>()
    val goInstrument = SingleLiveEvent<Any>()
    fun wxLogin(code: String){
        viewModelScope.launchSafe {
            val taskData = mapOf("code" to code)
            val taskResponse: LoginEntity = Network.post("/login/wx", taskData)
            UserUtil.login(taskResponse)
            // The user is already logged in before this check. An empty instrument on the returned
            // user fires goInstrument instead of goMain.
            if(taskResponse.user.instrument.isEmpty()){
                goInstrument.call()
            }else{
                goMain.call()
            }
        }
    }
}
