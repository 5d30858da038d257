/*
 * Reads and writes ReplyListEntity JSON with Moshi, handing the reply list to a List<ReplyEntity>
 * adapter from the same Moshi instance. fromJson tracks in a bit mask which of the seven fields
 * appeared. With all of them present it calls the constructor directly; otherwise it passes the
 * mask to Kotlin's default-argument constructor, found by reflection and cached, so absent keys
 * take the defaults declared in ReplyListEntity. toJson always writes all seven keys.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyListEntityJsonAdapter(
    moshi: Moshi
): JsonAdapter<ReplyListEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasNext", "hasPre", "list", "page", "paginationFirst", "paginationLast", "totalCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasNext")

    /**
     * The element type is built with Types so Moshi resolves the ReplyEntity adapter for each list
     * item.
     */
    private val replyEntityListAdapter: JsonAdapter<List<ReplyEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReplyEntity::class.java),
        emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paginationFirst")

    @Volatile
    private var constructorRef: Constructor<ReplyListEntity>? = null

    override fun fromJson(reader: JsonReader): ReplyListEntity {
        // Bit n is cleared when the field at options index n is read; bits still set at the end
        // mark fields left to their defaults.
        var mask0 = -1
        // Primitive fields start from non-null placeholders because the reflective call cannot
        // pass null to boolean or int parameters.
        var hasNext: Boolean? = false
        var hasPre: Boolean? = false
        var list: List<ReplyEntity>? = null
        var page: Int? = 0
        // String placeholders can stay null because reference parameters accept null, and defaults
        // replace them when their bit is set.
        var paginationFirst: String? = null
        var paginationLast: String? = null
        var totalCount: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    hasPre = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPre", "hasPre", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // An explicit null list throws; a missing list falls back to emptyList().
                    list = replyEntityListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    paginationFirst = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paginationFirst", "paginationFirst", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    paginationLast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paginationLast", "paginationLast", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with bits 1 through 64 cleared, meaning all seven keys were read.
        if (mask0 == 0xFFFFFF80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ReplyListEntity(hasNext!!, hasPre!!, list as List<ReplyEntity>, page!!, paginationFirst as String,
                paginationLast as String, totalCount!!)
        } else {
            // Example: {"list": [], "page": 2} leaves mask 0xFFFFFFF3, so hasNext and hasPre
            // become false, paginationFirst and paginationLast empty and totalCount 0, while list
            // and page keep the parsed values.
            val localConstructor: Constructor<ReplyListEntity> = this.constructorRef
                ?: ReplyListEntity::class.java.getDeclaredConstructor(Boolean::class.java,
                    Boolean::class.java, List::class.java, Int::class.java, String::class.java,
                    String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The final null fills the marker parameter, which Kotlin only uses to keep this
            // constructor's signature distinct.
            return localConstructor.newInstance(hasNext, hasPre, list, page, paginationFirst, paginationLast, totalCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReplyListEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)

        writer.name("hasPre")
        booleanAdapter.toJson(writer, value.hasPre)

        writer.name("list")
        replyEntityListAdapter.toJson(writer, value.list)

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

    override fun toString(): String {
        // 37 matches the length of GeneratedJsonAdapter(ReplyListEntity).
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ReplyListEntity").append(')')
        }
    }
}
