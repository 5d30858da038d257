/*
 * Reads and writes MediaInfo as a JSON object with twenty named keys, using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed options table, parses the value
 * with one of seven shared type adapters, and clears that key's bit in a local mask. Unknown keys
 * are skipped, and a JSON null for any known key is rejected. After the object closes, the mask
 * decides between calling the MediaInfo constructor directly, when every key was seen, and a
 * reflective call that lets MediaInfo supply its own defaults for absent keys; the reflective
 * constructor is looked up once and cached in a volatile field. toJson writes all twenty keys back
 * in the same order.
 */
package com.dorrerix.konwrhythm.upload.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson and the mask bits depend on this order; inserting a name in the middle shifts every
     * later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commentNumber", "content",
        "headImg", "id", "libScoreId", "liked", "likes", "mediaHeight", "mediaSize", "mediaTime",
        "mediaType", "mediaUrl", "mediaWidth", "name", "user", "forwardCount", "instruments",
        "tags", "auditNoPass", "auditNoPassReason")
    /**
     * Adapters are keyed by type, not by field, so intAdapter serves commentNumber, likes,
     * mediaSize, mediaTime and forwardCount alike; the name passed last is only the first field
     * using it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "commentNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "liked")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "mediaHeight")
    private val userEntityAdapter: JsonAdapter<UserEntity> =
        moshi.adapter(UserEntity::class.java, emptySet(), "user")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "instruments")
    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
            "tags")

    /**
     * Holds the reflective constructor after its first lookup so later partial objects skip
     * getDeclaredConstructor; two threads racing may each look it up, and the later write simply
     * replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<MediaInfo>? = null

    /**
     * Keys may come in any order and may repeat; a repeated key overwrites the earlier value and
     * clears the same bit again, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): MediaInfo {
        // These starting values never reach the object when their key is absent: the bit left set
        // in mask0 makes the constructor use MediaInfo's own default for that parameter instead.
        var commentNumber: Int? = 0
        var content: String? = null
        var headImg: String? = null
        var id: String? = null
        var libScoreId: String? = null
        var liked: Boolean? = false
        var likes: Int? = 0
        var mediaHeight: Float? = 0f
        var mediaSize: Int? = 0
        var mediaTime: Int? = 0
        var mediaType: String? = null
        var mediaUrl: String? = null
        var mediaWidth: Float? = 0f
        var name: String? = null
        var user: UserEntity? = null
        var forwardCount: Int? = 0
        var instruments: List<String>? = null
        var tags: List<Tag>? = null
        var auditNoPass: Boolean? = false
        var auditNoPassReason: String? = null
        // Bit n stands for option index n and starts set (-1 is all ones), meaning "not seen";
        // each parsed key clears its bit.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options, so both the name and its whole value, including
            // nested objects or arrays, are consumed and dropped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is an error here rather than a fall back to the
                    // default; Util.unexpectedNull builds the exception with the field name and
                    // the reader's path.
                    commentNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentNumber",
                            "commentNumber", reader)

                    // Index 0 maps to bit 0x1; each later branch uses the next power of two, up to
                    // 0x80000 for index 19.
                    mask0 = mask0 and 
                            0x00000001.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)

                    mask0 = mask0 and 
                            0x00000002.inv()
                }
                2 -> {
                    headImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headImg",
                            "headImg", reader)

                    mask0 = mask0 and 
                            0x00000004.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                    mask0 = mask0 and 
                            0x00000008.inv()
                }
                4 -> {
                    libScoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("libScoreId",
                            "libScoreId", reader)

                    mask0 = mask0 and 
                            0x00000010.inv()
                }
                5 -> {
                    liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked", "liked",
                            reader)

                    mask0 = mask0 and 
                            0x00000020.inv()
                }
                6 -> {
                    likes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes",
                            reader)

                    mask0 = mask0 and 
                            0x00000040.inv()
                }
                7 -> {
                    mediaHeight = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaHeight",
                            "mediaHeight", reader)

                    mask0 = mask0 and 
                            0x00000080.inv()
                }
                8 -> {
                    mediaSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaSize",
                            "mediaSize", reader)

                    mask0 = mask0 and 
                            0x00000100.inv()
                }
                9 -> {
                    mediaTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTime",
                            "mediaTime", reader)

                    mask0 = mask0 and 
                            0x00000200.inv()
                }
                10 -> {
                    mediaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
                            "mediaType", reader)

                    mask0 = mask0 and 
                            0x00000400.inv()
                }
                11 -> {
                    mediaUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaUrl",
                            "mediaUrl", reader)

                    mask0 = mask0 and 
                            0x00000800.inv()
                }
                12 -> {
                    mediaWidth = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaWidth",
                            "mediaWidth", reader)

                    mask0 = mask0 and 
                            0x00001000.inv()
                }
                13 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)

                    mask0 = mask0 and 
                            0x00002000.inv()
                }
                14 -> {
                    // user is parsed by its own adapter, so any rules for the nested object come
                    // from that adapter, but a null user is still rejected here.
                    user = userEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                            "user", reader)

                    mask0 = mask0 and 
                            0x00004000.inv()
                }
                15 -> {
                    forwardCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forwardCount",
                            "forwardCount", reader)

                    mask0 = mask0 and 
                            0x00008000.inv()
                }
                16 -> {
                    instruments = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "instruments", "instruments", reader)

                    mask0 = mask0 and 
                            0x00010000.inv()
                }
                17 -> {
                    tags = listOfTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
                            reader)

                    mask0 = mask0 and 
                            0x00020000.inv()
                }
                18 -> {
                    auditNoPass = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "auditNoPass", "auditNoPass", reader)

                    mask0 = mask0 and 
                            0x00040000.inv()
                }
                19 -> {
                    auditNoPassReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "auditNoPassReason", "auditNoPassReason", reader)

                    mask0 = mask0 and 
                            0x00080000.inv()
                }
            }
        }
        reader.endObject()
        // Only the low twenty bits can be cleared, so with every key present mask0 is 0xFFF00000.
        // Example: if only "id" is missing, bit 3 stays set, mask0 is 0xFFF00008, and control
        // takes the reflective branch.
        if (mask0 == 0xFFF00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MediaInfo(
                    commentNumber = commentNumber!!,
                    content = content!!,
                    headImg = headImg!!,
                    id = id!!,
                    libScoreId = libScoreId!!,
                    liked = liked!!,
                    likes = likes!!,
                    mediaHeight = mediaHeight!!,
                    mediaSize = mediaSize!!,
                    mediaTime = mediaTime!!,
                    mediaType = mediaType!!,
                    mediaUrl = mediaUrl!!,
                    mediaWidth = mediaWidth!!,
                    name = name!!,
                    user = user!!,
                    forwardCount = forwardCount!!,
                    instruments = instruments!!,
                    tags = tags!!,
                    auditNoPass = auditNoPass!!,
                    auditNoPassReason = auditNoPassReason!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MediaInfo> =
                this.constructorRef ?: MediaInfo::class.java.getDeclaredConstructor(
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The parameter list is the twenty field types in declaration order, then an
                    // Int for the mask and the marker type; it must match MediaInfo's constructor
                    // exactly or the lookup throws NoSuchMethodException.
                    this.constructorRef = it
                }
            // Values for absent keys are passed as their placeholders but ignored because their
            // mask bits are set; the trailing null fills the marker parameter.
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
                null)
        }
    }


    /**
     * Every key is written unconditionally, so output always has all twenty names; the null check
     * only guards the top-level value, and a null nested value is left to each field adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MediaInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field order here matches the options table, though readers of this output do not depend
        // on it since fromJson accepts any order.
        writer.beginObject()
        writer.name("commentNumber")
        intAdapter.toJson(writer, value_.commentNumber)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("headImg")
        stringAdapter.toJson(writer, value_.headImg)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("libScoreId")
        stringAdapter.toJson(writer, value_.libScoreId)
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("likes")
        intAdapter.toJson(writer, value_.likes)
        writer.name("mediaHeight")
        floatAdapter.toJson(writer, value_.mediaHeight)
        writer.name("mediaSize")
        intAdapter.toJson(writer, value_.mediaSize)
        writer.name("mediaTime")
        intAdapter.toJson(writer, value_.mediaTime)
        writer.name("mediaType")
        stringAdapter.toJson(writer, value_.mediaType)
        writer.name("mediaUrl")
        stringAdapter.toJson(writer, value_.mediaUrl)
        writer.name("mediaWidth")
        floatAdapter.toJson(writer, value_.mediaWidth)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("user")
        userEntityAdapter.toJson(writer, value_.user)
        writer.name("forwardCount")
        intAdapter.toJson(writer, value_.forwardCount)
        writer.name("instruments")
        listOfStringAdapter.toJson(writer, value_.instruments)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value_.tags)
        writer.name("auditNoPass")
        booleanAdapter.toJson(writer, value_.auditNoPass)
        writer.name("auditNoPassReason")
        stringAdapter.toJson(writer, value_.auditNoPassReason)
        writer.endObject()
    }

    /**
     * 31 is the initial builder capacity, enough for the fixed text so it is not resized.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("MediaInfo").append(')')
        }

}
