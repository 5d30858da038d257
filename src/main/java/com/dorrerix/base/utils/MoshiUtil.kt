/*
 * Converts values to and from JSON with one shared Moshi instance.
 */
package com.dorrerix.base.utils

import com.squareup.moshi.Moshi

/** JSON through Moshi; the entities carry their generated *JsonAdapter (@JsonClass). */
object MoshiUtil {
    /**
     * Built with no extra adapter factories, so a type needs a generated or built-in adapter.
     */
    val moshi: Moshi = Moshi.Builder().build()

    inline fun <reified T> toJson(value: T): String = moshi.adapter(T::class.java).toJson(value)

    fun <T> toJsonString(value: T, clazz: Class<T>): String = moshi.adapter(clazz).toJson(value)

    /**
     * T::class.java drops type arguments, so generic types such as lists lose their element type.
     */
    inline fun <reified T> fromJson(json: String): T? = moshi.adapter(T::class.java).fromJson(json)

    fun <T> toObject(json: String, clazz: Class<T>): T? = moshi.adapter(clazz).fromJson(json)

    fun <T> toEntity(json: String, clazz: Class<T>): T? = moshi.adapter(clazz).fromJson(json)
}
