/*
 * Converts between a JSON object and a MessagePageEntity using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and reads its value with a child
 * adapter for that type. It also clears one mask bit for each field it finds. If all seven fields
 * appear, it calls the plain constructor; otherwise it calls a constructor found by reflection
 * that takes the mask. toJson writes all seven fields in a fixed order, and every call shares the
 * child adapters and the cached constructor.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MessagePageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MessagePageEntity>() {

    /**
     * Order matters: selectName returns the key's position in this list, and the branches 0 to 6
     * in fromJson and mask bits 0 to 6 follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasNext", "hasPre", "list", "page", "paginationFirst", "paginationLast", "totalCount")

    /**
     * One Boolean adapter serves both hasNext and hasPre.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    private val listOfMessageEntityAdapter: JsonAdapter<List<MessageEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MessageEntity::class.java),
            emptySet(), "list"
        )

    /**
     * Serves both page and totalCount.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "page")

    /**
     * Serves both paginationFirst and paginationLast.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paginationFirst")

    @Volatile
    private var constructorRef: Constructor<MessagePageEntity>? = null

    override fun fromJson(reader: JsonReader): MessagePageEntity {
        // These starting values are placeholders that only reach the constructor for fields whose
        // mask bit is still set.
        var hasNext: Boolean? = false
        var hasPre: Boolean? = false
        var list: List<MessageEntity>? = null
        var page: Int? = 0
        var paginationFirst: String? = null
        var paginationLast: String? = null
        var totalCount: Int? = 0
        // All 32 bits set; bit i stands for option i and is cleared when that field is read, so a
        // bit still set means the key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, so extra fields in
            // the JSON are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws rather than falling back to a default;
                    // a repeated key overwrites the earlier value and clears the same bit again.
                    hasNext = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("hasNext", "hasNext", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    hasPre = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("hasPre", "hasPre", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    list = listOfMessageEntityAdapter.fromJson(reader)
                        ?: throw unexpectedNull("list", "list", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("page", "page", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    paginationFirst = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("paginationFirst", "paginationFirst", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    paginationLast = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("paginationLast", "paginationLast", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    totalCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("totalCount", "totalCount", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every field was read, so the direct
        // constructor is used and none of the casts can meet a null.
        if (mask == -128) {
            return MessagePageEntity(
                hasNext!!,
                hasPre!!,
                list as List<MessageEntity>,
                page!!,
                paginationFirst as String,
                paginationLast as String,
                totalCount!!
            )
        }
        // Reached when some key was missing. Example: if only hasNext and list were read, the mask
        // is -1 and ~1 and ~4 = -6. The bits for the absent fields stay set, and Kotlin's
        // synthetic default-arguments constructor, which takes the mask plus a marker, fills those
        // parameters from their declared defaults.
        val localConstructor = constructorRef ?: MessagePageEntity::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            hasNext,
            hasPre,
            list,
            page,
            paginationFirst,
            paginationLast,
            totalCount,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MessagePageEntity?) {
        // This adapter rejects null; a caller that needs nullable output must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("hasPre")
        booleanAdapter.toJson(writer, value.hasPre)
        writer.name("list")
        listOfMessageEntityAdapter.toJson(writer, value.list)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("paginationFirst")
        stringAdapter.toJson(writer, value.paginationFirst)
        writer.name("paginationLast")
        stringAdapter.toJson(writer, value.paginationLast)
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the string built here.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MessagePageEntity").append(')')
    }
}
