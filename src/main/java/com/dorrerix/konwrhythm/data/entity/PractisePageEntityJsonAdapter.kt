/*
 * Converts PractisePageEntity, a page of PractiseEntity records with paging fields, to and from
 * JSON. fromJson reads the object in one pass, sending each known name through a shared Boolean,
 * Int, String or List adapter and clearing one mask bit per property, while unknown names are
 * skipped. If every property was seen, the primary constructor is called. Otherwise a defaults
 * constructor, found by reflection and cached after the first lookup, supplies the declared
 * defaults. toJson writes all seven properties back in table order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PractisePageEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PractisePageEntity>() {
    /**
     * The index order here must match the when branches and mask bits in fromJson; "list" is index
     * 2 and bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "hasPre",
        "list", "page", "paginationFirst", "paginationLast", "totalCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasNext")

    /**
     * Built from a parameterized List<PractiseEntity> type, so each element is decoded by whatever
     * adapter this Moshi instance provides for PractiseEntity.
     */
    private val listOfPractiseEntityAdapter: JsonAdapter<List<PractiseEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PractiseEntity::class.java), emptySet(), "list")

    /**
     * Shared by page and totalCount; the string adapter below likewise serves both pagination
     * cursors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paginationFirst")

    /**
     * Volatile cache for the defaults constructor; two threads racing on the first lookup just
     * store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<PractisePageEntity>? = null

    /**
     * 40 is the exact length of "GeneratedJsonAdapter(PractisePageEntity)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PractisePageEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PractisePageEntity {
        // hasNext starts false here but is declared with a default of true; if the JSON omits it,
        // bit 1 stays set and the constructor uses true, so this false never reaches the result.
        var hasNext: Boolean = false
        var hasPre: Boolean = false
        var list: List<PractiseEntity>? = null
        var page: Int = 0
        var paginationFirst: String? = null
        var paginationLast: String? = null
        var totalCount: Int = 0
        // Each bit is cleared once the matching property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasNext = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasNext", "hasNext", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hasPre = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasPre", "hasPre", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null list throws instead of becoming the empty default list.
                    list = listOfPractiseEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                        reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    paginationFirst = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("paginationFirst", "paginationFirst", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    paginationLast = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("paginationLast", "paginationLast", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    totalCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalCount", "totalCount", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unmatched name is discarded whatever its shape, nested
                    // objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a response holding only list and page clears bits 4 and 8, giving a mask of
        // -13, so the reflective path runs and the other five fields take their defaults.
        if (mask0 == -128) {
            // Every property was present, so the primary constructor can be called directly.
            return PractisePageEntity(
                hasNext = hasNext,
                hasPre = hasPre,
                list = list as List<PractiseEntity>,
                page = page,
                paginationFirst = paginationFirst as String,
                paginationLast = paginationLast as String,
                totalCount = totalCount
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<PractisePageEntity> = this.constructorRef
            ?: PractisePageEntity::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Bits still set in mask0 select defaults one parameter at a time, and the final null
        // fills the marker slot of the synthetic constructor.
        return localConstructor.newInstance(hasNext, hasPre, list, page, paginationFirst,
            paginationLast, totalCount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PractisePageEntity?) {
        // Refuses null instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fields are always written, so a round trip writes values that equal their defaults
        // explicitly.
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("hasPre")
        booleanAdapter.toJson(writer, value.hasPre)
        writer.name("list")
        listOfPractiseEntityAdapter.toJson(writer, value.list)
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
}
