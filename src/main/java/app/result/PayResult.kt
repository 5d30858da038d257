/*
 * Reads status, result and memo from a raw map, with missing keys as empty strings; success means
 * status "9000".
 */
package app.result

/**
 *支付结果封装
 */
class PayResult(rawResult: Map<String, String>) {
    companion object {
    }

    val resultStatus = rawResult["resultStatus"] ?: ""

    val result = rawResult["result"] ?: ""
    val memo = rawResult["memo"] ?: ""

    fun isSuccess() = resultStatus == "9000"
}
