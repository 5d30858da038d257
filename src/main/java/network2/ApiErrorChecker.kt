/*
 * Turns an API response body into a thrown ServerException when it has one of two error shapes.
 * The first is a non-null "error" object with code, message and data; the second is a non-null
 * top-level "errorcode" with "errormsg". Each exception is first passed with the request url to
 * NetworkConfig.onServerException, then thrown. hasError checks only whether the keys exist, so a
 * key holding JSON null counts there but is skipped by handleError.
 */
package network2

import logging.Logger as Log2
import okhttp3.HttpUrl
import org.json.JSONObject

object ApiErrorChecker {

    /**
     * 判断json对象中是否存在错误对象，如果存在则抛出异常
     */
    fun handleError(content: String, showToast: Boolean, url: HttpUrl) {
        Log2.log("networklog handleError" + " content: $content" + " url: $url")
        val jsonObject = JSONObject(content)
        "error".takeIf { !jsonObject.isNull(it) }
            ?.let { jsonObject.optJSONObject(it) }
            ?.run {
                val errorCode = this.optInt("code")
                val errorMessage = this.optString("message")
                val errorData = this.optJSONObject("data")
                // Example: code 401 with data.invalidType 1 becomes 4010; any other combination
                // keeps the server's code.
                val code = if (errorData != null && errorCode == 401 && errorData.optInt("invalidType") == 1) {
                    4010
                } else {
                    errorCode
                }
                (ServerException(errorMessage, code, showToast).apply {
                    NetworkConfig.onServerException(url, this)
                }).let { throw it }
            }
        val errorcodeKey = "errorcode"
        jsonObject
            .takeIf { !it.isNull(errorcodeKey) }
            ?.run {
                val errorMessage = optString("errormsg")
                val errorCode = optInt(errorcodeKey)
                (ServerException(errorMessage, errorCode, showToast).apply {
                    NetworkConfig.onServerException(url, this)
                }).let { throw it }
            }
    }

    fun hasError(jsonObject: JSONObject): Boolean {
        return jsonObject.has("error")
                || jsonObject.has("errorcode")
    }

}
