/*
 * Hook that exceptionToResult calls with server exceptions before wrapping them.
 */
package com.dorrerix.network

/**
 * 处理服务器异常
 */
interface OnServerExceptionListener {
    fun onServerError(e: ServerException)
}
