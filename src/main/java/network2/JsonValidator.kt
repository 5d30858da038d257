/*
 * Reports whether a string parses as a JSON object; an empty string, a JSON array or any parse
 * failure gives false.
 */
package network2

import org.json.JSONObject

object JsonValidator {

    /**
     * 判断字符串是否为json格式
     */
    fun isJson(content: String): Boolean {
        return when (content.length) {
            0 -> {
                false
            }
            else -> {
                try {
                    JSONObject(content)
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
    }

}
