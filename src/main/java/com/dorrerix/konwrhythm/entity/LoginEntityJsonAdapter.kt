/*
 * Converts LoginEntity to and from a JSON object with keys user and token. It hands the user value
 * to Moshi's UserEntity adapter and the token to a String adapter. fromJson accepts keys in any
 * order and skips unknown ones, and a JSON null for either key fails at once. A missing token
 * falls back to the class default through the cached defaults constructor, while a missing user
 * fails only after the whole object has been read.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LoginEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user",
        "token")

    private val userEntityAdapter: JsonAdapter<UserEntity> = moshi.adapter(UserEntity::class.java, emptySet(),
        "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    @Volatile
    private var constructorRef: Constructor<LoginEntity>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("LoginEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LoginEntity {
        var user: UserEntity? = null
        var token: String? = null
        // Only bit 1 (token) is ever cleared here; bit 0 is never cleared because user has no
        // default to fall back on.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The mask is not updated because user has no default; whether user is present is
                // checked when the entity is built.
                0 -> user = this.userEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                    "user", reader)
                1 -> {
                    token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor is looked up once and cached.
        val localConstructor: Constructor<LoginEntity> = this.constructorRef
            ?: LoginEntity::class.java.getDeclaredConstructor(UserEntity::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            user ?: throw Util.missingProperty("user", "user", reader),
            token,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        this.userEntityAdapter.toJson(writer, value.user)
        writer.name("token")
        this.stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
