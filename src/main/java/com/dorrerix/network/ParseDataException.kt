package com.dorrerix.network

/**
 * 解析错误：返回的数据不能解析成需要的类型
 */
class ParseDataException(msg: String = "") : Exception(msg)
