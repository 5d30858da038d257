/*
 * Converts a `MediaInfo` to and from a JSON object with twenty named properties, handing each
 * value to a shared adapter for its type. `fromJson` accepts keys in any order and ignores unknown
 * keys. It records which of the twenty properties it saw by clearing one bit per property in
 * `mask0`. If every property was present, it calls the primary constructor directly. Otherwise it
 * finds the defaults-aware constructor by reflection once, caches it in `constructorRef`, and
 * passes it the mask so absent properties take `MediaInfo`'s declared defaults. `toJson` always
 * writes all twenty properties in the same order as `options`.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorrerix.konwrhythm.upload.entity.Tag
import java.lang.reflect.Constructor

class MediaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaInfo>() {
    /**
     * The index of each name here is the `when` branch in `fromJson` that handles it, and name n
     * owns mask bit `1 shl n`; for example, "mediaType" is index 10 and bit 0x400. Reordering this
     * list without changing those branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "commentNumber", "content", "headImg", "id", "libScoreId",
        "liked", "likes", "mediaHeight", "mediaSize", "mediaTime",
        "mediaType", "mediaUrl", "mediaWidth", "name", "user",
        "forwardCount", "instruments", "tags", "auditNoPass", "auditNoPassReason"
    )

    /**
     * One adapter per value type is shared by every property of that type; for example, this one
     * reads and writes commentNumber, likes, mediaSize, mediaTime and forwardCount.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "commentNumber")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "liked")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "mediaHeight")
    private val userEntityAdapter: JsonAdapter<UserEntity> =
        moshi.adapter(UserEntity::class.java, emptySet(), "user")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "instruments")
    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<MediaInfo>? = null

    override fun fromJson(reader: JsonReader): MediaInfo {
        // These starting values matter only for absent properties, whose mask bit stays set. For
        // those, the defaults constructor ignores the passed value and uses the default declared
        // in `MediaInfo`.
        var commentNumber = 0
        var content: String? = null
        var headImg: String? = null
        var id: String? = null
        var libScoreId: String? = null
        var liked = false
        var likes = 0
        var mediaHeight = 0f
        var mediaSize = 0
        var mediaTime = 0
        var mediaType: String? = null
        var mediaUrl: String? = null
        var mediaWidth = 0f
        var name: String? = null
        var user: UserEntity? = null
        var forwardCount = 0
        var instruments: List<String>? = null
        var tags: List<Tag>? = null
        var auditNoPass = false
        var auditNoPassReason: String? = null
        // A cleared bit marks a property read from JSON; set bits use the constructor's defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the matching index in `options`, or -1 for a key not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null is rejected by `Util.unexpectedNull` even
                    // though the property has a default; only a missing key falls back to the
                    // default.
                    commentNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentNumber", "commentNumber", reader)
                    // Clearing the bit marks commentNumber as read; starting from -1 (all bits
                    // set), this leaves every bit but bit 0 set.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    headImg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headImg", "headImg", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    libScoreId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("libScoreId", "libScoreId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked", "liked", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    likes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likes", "likes", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    mediaHeight = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaHeight", "mediaHeight", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    mediaSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaSize", "mediaSize", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    mediaTime = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaTime", "mediaTime", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    mediaType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaType", "mediaType", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    mediaUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaUrl", "mediaUrl", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    mediaWidth = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaWidth", "mediaWidth", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    user = userEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    forwardCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("forwardCount", "forwardCount", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    instruments = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instruments", "instruments", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    tags = listOfTagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    auditNoPass = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("auditNoPass", "auditNoPass", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    auditNoPassReason = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("auditNoPassReason", "auditNoPassReason", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                -1 -> {
                    // Both the unknown name and its whole value, including nested objects or
                    // arrays, must be consumed so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1048576 is -1 with its low 20 bits cleared, that is -(2^20). The mask equals it only
        // when all twenty properties were read.
        if (mask0 == -1048576) {
            // The `!!` checks hold here because a cleared bit means the matching branch assigned a
            // non-null value.
            return MediaInfo(
                commentNumber = commentNumber,
                content = content!!,
                headImg = headImg!!,
                id = id!!,
                libScoreId = libScoreId!!,
                liked = liked,
                likes = likes,
                mediaHeight = mediaHeight,
                mediaSize = mediaSize,
                mediaTime = mediaTime,
                mediaType = mediaType!!,
                mediaUrl = mediaUrl!!,
                mediaWidth = mediaWidth,
                name = name!!,
                user = user!!,
                forwardCount = forwardCount,
                instruments = instruments!!,
                tags = tags!!,
                auditNoPass = auditNoPass,
                auditNoPassReason = auditNoPassReason!!
            )
        }
        // Some properties were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<MediaInfo> = this.constructorRef
            ?: MediaInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                String::class.java,
                UserEntity::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the twenty values in declaration order, then the mask, then null for
        // the marker parameter, matching the parameter types looked up above. For example, JSON
        // lacking only "tags" leaves bit 0x20000 set, giving mask0 = -1048576 + 131072 = -917504.
        // The constructor then uses the default for tags and ignores the null passed. Adding a
        // property to `MediaInfo` requires updating `options`, a branch, both argument lists, the
        // parameter types and the constant checked above.
        return localConstructor.newInstance(
            commentNumber,
            content,
            headImg,
            id,
            libScoreId,
            liked,
            likes,
            mediaHeight,
            mediaSize,
            mediaTime,
            mediaType,
            mediaUrl,
            mediaWidth,
            name,
            user,
            forwardCount,
            instruments,
            tags,
            auditNoPass,
            auditNoPassReason,
            mask0,
            null
        )
    }

    /**
     * A null value is refused outright; a caller that needs to write null has to wrap this adapter
     * with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value: MediaInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written unconditionally and in `options` order, so output from
            // this method supplies all twenty keys and `fromJson` takes the direct-constructor
            // path when reading it back.
            writer.beginObject()
            writer.name("commentNumber")
            intAdapter.toJson(writer, value.commentNumber)
            writer.name("content")
            stringAdapter.toJson(writer, value.content)
            writer.name("headImg")
            stringAdapter.toJson(writer, value.headImg)
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("libScoreId")
            stringAdapter.toJson(writer, value.libScoreId)
            writer.name("liked")
            booleanAdapter.toJson(writer, value.liked)
            writer.name("likes")
            intAdapter.toJson(writer, value.likes)
            writer.name("mediaHeight")
            floatAdapter.toJson(writer, value.mediaHeight)
            writer.name("mediaSize")
            intAdapter.toJson(writer, value.mediaSize)
            writer.name("mediaTime")
            intAdapter.toJson(writer, value.mediaTime)
            writer.name("mediaType")
            stringAdapter.toJson(writer, value.mediaType)
            writer.name("mediaUrl")
            stringAdapter.toJson(writer, value.mediaUrl)
            writer.name("mediaWidth")
            floatAdapter.toJson(writer, value.mediaWidth)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("user")
            userEntityAdapter.toJson(writer, value.user)
            writer.name("forwardCount")
            intAdapter.toJson(writer, value.forwardCount)
            writer.name("instruments")
            listOfStringAdapter.toJson(writer, value.instruments)
            writer.name("tags")
            listOfTagAdapter.toJson(writer, value.tags)
            writer.name("auditNoPass")
            booleanAdapter.toJson(writer, value.auditNoPass)
            writer.name("auditNoPassReason")
            stringAdapter.toJson(writer, value.auditNoPassReason)
            writer.endObject()
        }
    }

    /**
     * Labels this adapter when it is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MediaInfo)"
    }
}
