package com.dorrerix.network

/**
 * 网络错误：请求没有到达服务器，或服务器没有返回成功的 HTTP 状态
 */
class NetworkException(msg: String = "") : Exception(msg)
