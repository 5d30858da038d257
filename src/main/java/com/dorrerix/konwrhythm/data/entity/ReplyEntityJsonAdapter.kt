/*
 * Converts between JSON objects and ReplyEntity through Moshi, using one adapter per value type
 * taken from the given Moshi instance. fromJson records in an int mask which of the seven
 * constructor fields arrived. With all seven present it calls the constructor directly; otherwise
 * it passes the mask to the default-argument constructor Kotlin adds, which it looks up by
 * reflection and caches. relativeComment is set after construction, and toJson writes all eight
 * keys in options order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyEntityJsonAdapter(
    moshi: Moshi
): JsonAdapter<ReplyEntity>() {
    /**
     * selectName returns a key's index in this list, so this order fixes each when branch and each
     * mask bit; reorder them together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "id", "liked", "likes",
        "replyUser", "time", "user", "relativeComment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "liked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "likes")

    private val userEntityAdapter: JsonAdapter<UserEntity> = moshi.adapter(UserEntity::class.java,
        emptySet(), "replyUser")

    private val commentEntityAdapter: JsonAdapter<CommentEntity> = moshi.adapter(CommentEntity::class.java,
        emptySet(), "relativeComment")

    @Volatile
    private var constructorRef: Constructor<ReplyEntity>? = null

    override fun fromJson(reader: JsonReader): ReplyEntity {
        // Every bit starts set and each read clears one (content 1, id 2, liked 4, likes 8,
        // replyUser 16, time 32, user 64), so bits left set mark absent keys.
        var mask0 = -1
        var content: String? = null
        var id: String? = null
        // These start non-null because the reflective call cannot pass null into primitive boolean
        // and int parameters, even ones being defaulted.
        var liked: Boolean? = false
        var likes: Int? = 0
        var replyUser: UserEntity? = null
        var time: String? = null
        var user: UserEntity? = null
        // Tells an explicit null for relativeComment apart from a missing key.
        var relativecommentSet = false
        var relativecomment: CommentEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws, while a missing key only leaves its bit set.
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
                        "liked", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    likes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes",
                        reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    replyUser = userEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "replyUser", "replyUser", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    user = userEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    // Unlike the other fields, a null value is accepted here.
                    relativecomment = commentEntityAdapter.fromJson(reader)
                    relativecommentSet = true
                    // Don't change the mask for relativecomment
                }
            }
        }
        reader.endObject()
        // Reading all seven gives -1 with the low seven bits cleared, which is 0xFFFFFF80; each
        // cleared bit means a non-null value was stored, so the casts below hold.
        if (mask0 == 0xFFFFFF80.toInt()) {
            val result = ReplyEntity(content as String, id as String, liked!!, likes!!, replyUser as UserEntity,
                time as String, user as UserEntity)
            result.relativeComment = if (relativecommentSet) relativecomment else result.relativeComment
            return result
        } else {
            // Example: JSON with only content and id gives mask 0xFFFFFFFC; bits 4 through 64 stay
            // set, so this constructor uses the declared defaults of liked, likes, replyUser, time
            // and user.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReplyEntity> = this.constructorRef
                ?: ReplyEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.java, Int::class.java, UserEntity::class.java, String::class.java,
                    UserEntity::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter, which only keeps this constructor's
            // signature distinct.
            return localConstructor.newInstance(content, id, liked, likes, replyUser, time, user, mask0, null).also { result: ReplyEntity ->
                // relativeComment is not a constructor parameter; it is only replaced when present in the JSON
                result.relativeComment = if (relativecommentSet) relativecomment else result.relativeComment
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ReplyEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("liked")
        booleanAdapter.toJson(writer, value.liked)

        writer.name("likes")
        intAdapter.toJson(writer, value.likes)

        writer.name("replyUser")
        userEntityAdapter.toJson(writer, value.replyUser)

        writer.name("time")
        stringAdapter.toJson(writer, value.time)

        writer.name("user")
        userEntityAdapter.toJson(writer, value.user)

        writer.name("relativeComment")
        commentEntityAdapter.toJson(writer, value.relativeComment)

        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the length of GeneratedJsonAdapter(ReplyEntity): 21 + 11 + 1.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ReplyEntity").append(')')
        }
    }
}
