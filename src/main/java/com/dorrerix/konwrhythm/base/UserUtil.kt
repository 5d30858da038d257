/*
 * Stores login state in BaseValue as a token plus the user serialized to JSON with Moshi, and
 * reads both back to decide whether someone is logged in.
 */
package com.dorrerix.konwrhythm.base

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.entity.LoginEntity
import com.dorrerix.konwrhythm.entity.UserEntity

object UserUtil {

    private const val KEY_USER_ENTITY = "key_user_entity"

    fun login(loginEntity: LoginEntity) {
        BaseValue.saveToken(loginEntity.token)
        saveUser(loginEntity.user)
    }

    fun logout() {
        // Both values are overwritten with empty strings, which isLogin and getUser read as logged
        // out.
        BaseValue.saveToken("")
        BaseValue.save(KEY_USER_ENTITY, "")
    }

    fun isLogin(): Boolean {
        val token = BaseValue.getToken()
        val user = getUser()
        // Both are needed, so a token with no stored user still counts as logged out.
        return token.isNotEmpty() && user != null
    }

    fun saveUser(userEntity: UserEntity) {
        BaseValue.save(KEY_USER_ENTITY, MoshiUtil.toJson(userEntity))
    }

    fun getUser(): UserEntity? {
        val userStr = BaseValue.get(KEY_USER_ENTITY, "")
        // Skips parsing when no user is stored.
        if (userStr.isEmpty()) return null
        return MoshiUtil.fromJson<UserEntity>(userStr)
    }
}
