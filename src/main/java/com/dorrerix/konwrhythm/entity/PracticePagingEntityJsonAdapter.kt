/*
 * Converts PracticePagingEntity to and from a JSON object with Moshi. fromJson reads each known
 * name through a per-type adapter and clears that name's bit in a mask. It then builds the entity
 * through the Kotlin defaults constructor, so any property the JSON left out gets its declared
 * default. toJson writes all nine names in a fixed order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION_ERROR")
class PracticePagingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PracticePagingEntity>() {
    /**
     * selectName returns the index in this list, so this order must match the when branches and
     * the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countPerPage", "cursor",
        "entries", "hasNext", "hasPrevious", "pageIndex", "pageNumber", "totalCount", "totalPage")

    /**
     * This adapter serves all five Int properties, as booleanAdapter serves both flags.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "countPerPage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cursor")

    private val listOfPracticeDayItemEntityAdapter: JsonAdapter<List<PracticeDayItemEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PracticeDayItemEntity::class.java),
        emptySet(), "entries")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasNext")

    /**
     * Cached after the first decode; volatile so the stored constructor is visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<PracticePagingEntity>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PracticePagingEntity").append(')') }

    override fun fromJson(reader: JsonReader): PracticePagingEntity {
        // The starting values matter only for names that appear; for the rest, the mask makes the
        // constructor use the property default, so a null cursor or entries never reaches the
        // entity.
        var countPerPage: Int? = 0
        var cursor: String? = null
        var entries: List<PracticeDayItemEntity>? = null
        var hasNext = false
        var hasPrevious = false
        var pageIndex: Int? = 0
        var pageNumber: Int? = 0
        var totalCount: Int? = 0
        var totalPage: Int? = 0
        // All bits start set, marking every property as missing; bit n belongs to option n and is
        // cleared once that name is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice; the later value wins, and clearing its bit
            // again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names not in options are consumed with their values, so extra JSON fields
                    // are ignored.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only an absent name gets the default.
                    countPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "countPerPage", "countPerPage", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor",
                            "cursor", reader)
                    // Example: a body holding only cursor and hasNext clears bits 1 and 3, leaving
                    // mask 0xfffffff5, so the other seven properties take their defaults.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    entries = listOfPracticeDayItemEntityAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("entries", "entries", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
                            "hasNext", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    hasPrevious = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasPrevious", "hasPrevious", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                            "pageIndex", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pageNumber", "pageNumber", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalCount", "totalCount", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage",
                            "totalPage", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Parameters follow the nine properties in declaration order, then the Int mask and the
        // marker type; reordering or retyping a property breaks this lookup at runtime.
        val localConstructor = this.constructorRef ?:
            PracticePagingEntity::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
                String::class.java, List::class.java, kotlin.Boolean::class.javaPrimitiveType,
                kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Boxed values are unboxed into the primitive parameters, and the trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
            countPerPage,
            cursor,
            entries,
            hasNext,
            hasPrevious,
            pageIndex,
            pageNumber,
            totalCount,
            totalPage,
            mask,
            null
        )
    }

    /**
     * Null is rejected; callers that need null support must use nullSafe(). Defaults are written
     * too, so the output always carries all nine names.
     */
    override fun toJson(writer: JsonWriter, value: PracticePagingEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countPerPage")
        intAdapter.toJson(writer, value.countPerPage)
        writer.name("cursor")
        stringAdapter.toJson(writer, value.cursor)
        writer.name("entries")
        listOfPracticeDayItemEntityAdapter.toJson(writer, value.entries)
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("hasPrevious")
        booleanAdapter.toJson(writer, value.hasPrevious)
        writer.name("pageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("totalPage")
        intAdapter.toJson(writer, value.totalPage)
        writer.endObject()
    }
}
