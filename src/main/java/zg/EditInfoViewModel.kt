package zg

import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.network.Network
import jj.UserManager

class EditInfoViewModel : BaseViewModel() {

    /** Sends the edited profile; the server's user is stored, then [onSaved] runs. A failed save keeps the page open. */
    fun save(user: UserEntity, onSaved: () -> Unit) {
        viewModelScope.launchSafe {
            val saved = Network.post<UserEntity>(
                "/user/info/update",
                mapOf("name" to user.name, "motto" to user.motto, "gender" to user.gender, "avatar" to user.avatar)
            )
            UserManager.updateUser(saved)
            onSaved()
        }
    }
}
