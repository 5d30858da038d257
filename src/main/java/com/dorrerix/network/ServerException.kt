package com.dorrerix.network

/**
 * 服务器错误
 */
class ServerException(
    val errorMessage: String = "",
    val errorCode: Int = -1,
    val showToast: Boolean = true
) : Exception(errorMessage)
