/*
 * Helpers for branching on a ResultWrapper. Each runs its block only when the result has the
 * matching subtype, so exactly one of the three fires for any given result.
 */
package com.dorrerix.network

/**
 * 网络请求结果封装
 */

fun <T : Any?> ResultWrapper<T>.success(block: (T) -> Unit) {
    if (this is ResultWrapper.Success<T>) {
        block(data)
    }
}

fun ResultWrapper<*>.serverError(block: (Int, String) -> Unit) {
    if (this is ResultWrapper.ServerError) {
        block(errorCode, errorMessage)
    }
}

fun ResultWrapper<*>.networkError(block: (Exception) -> Unit) {
    if (this is ResultWrapper.NetworkError) {
        block(exception)
    }
}
