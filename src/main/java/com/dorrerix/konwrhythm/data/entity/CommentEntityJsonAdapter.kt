/*
 * Reads and writes CommentEntity as a six-key JSON object, handing each value to a Moshi adapter
 * for its type and the user object to UserEntity's adapter. fromJson records each key it reads in
 * a bitmask. When all six keys appear, it calls the constructor directly. Otherwise it calls
 * Kotlin's defaults constructor, cached in constructorRef, so that missing keys take
 * CommentEntity's declared defaults.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentEntity>() {
    /**
     * The order must match the when branches: position i clears mask bit i, e.g. "time" at
     * position 4 clears 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "id", "liked", "likes", "time", "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "liked")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "likes")

    private val userEntityAdapter: JsonAdapter<UserEntity> =
        moshi.adapter(UserEntity::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<CommentEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CommentEntity)"

    override fun fromJson(reader: JsonReader): CommentEntity {
        // liked and likes start non-null because newInstance cannot unbox null into a primitive
        // parameter; if their key is absent, the set mask bit makes the constructor use the
        // declared default instead.
        var content: String? = null
        var id: String? = null
        var liked: Boolean? = false
        var likes: Int? = 0
        var time: String? = null
        var user: UserEntity? = null
        // All bits start set; any bit still set after parsing marks an absent key.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws the exception that Util.unexpectedNull builds,
                    // naming the field and the reader's path, rather than falling back to the
                    // default.
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    liked = booleanAdapter.fromJson(reader)
                    if (liked == null) {
                        throw Util.unexpectedNull("liked", "liked", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    likes = intAdapter.fromJson(reader)
                    if (likes == null) {
                        throw Util.unexpectedNull("likes", "likes", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    user = userEntityAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has only bits 0 to 5 clear, so it matches only when all six keys were read;
        // e.g. a payload without "likes" leaves 0xffffffc8 and likes becomes its default 0.
        if (mask == 0xffffffc0.toInt()) {
            return CommentEntity(
                content = content!!,
                id = id!!,
                liked = liked!!,
                likes = likes!!,
                time = time!!,
                user = user!!,
            )
        } else {
            // These types must mirror the primary constructor in order, then the int mask and the
            // marker type, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<CommentEntity> =
                this.constructorRef ?: CommentEntity::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.Boolean::class.javaPrimitiveType,
                    java.lang.Integer::class.javaPrimitiveType,
                    java.lang.String::class.java,
                    UserEntity::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DefaultConstructorMarker slot; only the mask decides
            // which arguments become defaults.
            return localConstructor.newInstance(
                content,
                id,
                liked,
                likes,
                time,
                user,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: CommentEntity?
    ) {
        // A null entity throws; wrap the adapter with nullSafe() to write JSON null.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, `value_`.content)
        writer.name("id")
        stringAdapter.toJson(writer, `value_`.id)
        writer.name("liked")
        booleanAdapter.toJson(writer, `value_`.liked)
        writer.name("likes")
        intAdapter.toJson(writer, `value_`.likes)
        writer.name("time")
        stringAdapter.toJson(writer, `value_`.time)
        writer.name("user")
        userEntityAdapter.toJson(writer, `value_`.user)
        writer.endObject()
    }
}
