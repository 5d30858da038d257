/*
 * Callers branch exhaustively over Success, ServerError and NetworkError with a when expression.
 */
package com.dorrerix.network

/**
 * 网络请求结果：成功的数据、服务器错误（错误码和消息）或其他异常
 */
sealed class ResultWrapper<out T> {
    class Success<out T>(val data: T) : ResultWrapper<T>()

    class ServerError(val errorCode: Int, val errorMessage: String) : ResultWrapper<Nothing>()

    class NetworkError(val exception: Exception) : ResultWrapper<Nothing>()
}
