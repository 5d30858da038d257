package network2

import error.TunerException

/**
 * 普通异常，不需要Api解析，不需要Api错误码
 */
class PlainErrorException(errorMessage: String) : TunerException(errorMessage)
