package com.dorrerix.network

/**
 * 服务器错误码
 */
object ServerErrorCode {
    /**
     * 没有登陆
     */
    const val NOT_LOGGED_IN = 401

    /**
     * 多端登陆
     */
    const val MULTIPLE_DEVICES = 4010
}
