/*
 * Verify result: success and retry flags plus a ticket, declared with false and empty defaults.
 */
package com.dorrerix.securitysdklibrary.network

data class CaptchaVerifyData(
    val retry: Boolean = false,
    val success: Boolean = false,
    val ticket: String = ""
)
