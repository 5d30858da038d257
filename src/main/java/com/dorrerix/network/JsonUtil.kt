/*
 * Reports whether org.json's JSONObject constructor accepts the string without throwing.
 */
package com.dorrerix.network

import org.json.JSONObject

/**
 * 判断字符串是否为json对象；数组（如 "[1]"）和空字符串不算
 */
fun isJSONObject(content: String): Boolean {
    return try {
        JSONObject(content)
        true
    } catch (e: Exception) {
        false
    }
}
