/*
 * Receives the ticket string that the captcha page hands back through the bridge.
 */
package com.dorrerix.securitysdklibrary.listeners

interface SecuritySDKListener {
    fun success(ticket: String)
}
