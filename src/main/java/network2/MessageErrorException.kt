package network2

import error.TunerException

/**
 * 没有服务器错误码的异常
 */
class MessageErrorException(errorMessage: String) : TunerException(errorMessage)
