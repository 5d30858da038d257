/*
 * Host-app values that the web activity writes into cookies for the captcha page.
 */
package com.dorrerix.securitysdklibrary.listeners

interface SecuritySDKConfigListener {
    fun getToken(): String
    fun getDeviceId(): String
    fun getChannel(): String
    fun getVersion(): String
    fun getAppName(): String
}
