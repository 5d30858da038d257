/*
 * Body of the captcha/verify call, which carries a single data payload.
 */
package com.dorrerix.securitysdklibrary.network

data class CaptchaVerifyResponse(
    val data: CaptchaVerifyData
)
