/*
 * Body of the captcha/init call, which carries a single data payload.
 */
package com.dorrerix.securitysdklibrary.network

data class CaptchaInitResponse(
    val data: CaptchaInitData
)
