package com.dorrerix.securitysdklibrary.network

// 服务器初始化参数
data class CaptchaInitData(
    val ticket: String = "",
    val type: Int = 0,
    val captchaId: String = "",
    val rawContent: String = ""
)
