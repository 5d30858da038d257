/*
 * Receives the openid and access token from a successful QQ login.
 */
package com.dorrerix.qq.interfaces

interface QQLoginListener {

    fun onSuccess(openId: String, accessToken: String)
}
