/*
 * Reads and writes LoginEntity JSON with user and token keys, using a UserEntity adapter and a
 * string adapter from Moshi. Only token is tracked in the mask, because only token has a default.
 * A missing user fails with a missing-property error on either construction path. Writing always
 * emits both keys.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class LoginEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val userAdapter: JsonAdapter<UserEntity> =
        moshi.adapter(UserEntity::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<LoginEntity>? = null

    override fun fromJson(reader: JsonReader): LoginEntity {
        var user: UserEntity? = null
        var token: String? = null
        // Each bit still set marks a property that was absent and must take its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared for user, since it has no default to fall back on; a null
                // value still throws.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                    "user", reader)
                1 -> {
                    token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 (token) cleared, so this branch runs exactly when token
        // was read. JSON with just a user leaves mask at -1 and takes the reflective path, where
        // token becomes "".
        if (mask == 0xfffffffd.toInt()) {
            return LoginEntity(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                token = token as String,
            )
        } else {
            // Cached constructor that takes user, token, the mask and the marker; it is looked up
            // once per adapter.
            val localConstructor = constructorRef ?:
                    LoginEntity::class.java.getDeclaredConstructor(UserEntity::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                user ?: throw Util.missingProperty("user", "user", reader),
                token,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginEntity?) {
        // Null is rejected; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * 33 is 21 for "GeneratedJsonAdapter(", plus 11 for "LoginEntity", plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LoginEntity").append(')')
    }
}
