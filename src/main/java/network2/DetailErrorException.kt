package network2

import error.TunerException

/**
 * 请求未得到回复的异常（连接失败、请求无法发出）
 */
class DetailErrorException(errorMessage: String) : TunerException(errorMessage)
