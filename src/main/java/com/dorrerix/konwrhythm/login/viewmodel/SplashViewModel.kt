/*
 * Picks the splash screen's next destination once per view model: a coroutine started at
 * construction fires either goMain or goLogin.
 */
package com.dorrerix.konwrhythm.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.SingleLiveEvent
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.base.UserUtil
import kotlinx.coroutines.delay

class SplashViewModel : BaseViewModel() {
    val goMain = SingleLiveEvent<Any>()
    val goLogin = SingleLiveEvent<Any>()
    init {
        viewModelScope.launchSafe {
            // The half-second pause comes before the login check, so if the scope is cancelled
            // within it, neither event fires.
            delay(500)
            if (UserUtil.isLogin()){
                goMain.call()
            }else {
                goLogin.call()
            }
        }
    }
}
