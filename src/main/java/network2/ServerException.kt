package network2

import error.TunerException

/**
 *  服务异常类中
 * @property errorMessage 错误消息
 * @property code 错误码
 * @property isShowToast 是否显示吐司
 */
class ServerException(
    val errorMessage: String = "",
    val code: Int = -1,
    val isShowToast: Boolean = true
) : TunerException(errorMessage)
