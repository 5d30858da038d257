package ui

import com.dorrerix.konwrhythm.data.entity.UserEntity
import jj.UserManager

object UserCache {

    /** Keeps the user where UserManager reads the signed-in user. */
    fun save(user: UserEntity) {
        UserManager.updateUser(user)
    }
}
