/*
 * Reads and writes MediaPageEntity as a JSON object with seven fixed keys, passing each value to a
 * Moshi adapter built once in the constructor. fromJson matches keys through the options table and
 * records in a bitmask which keys appeared. If all seven arrived, it calls the constructor
 * directly. If any were absent, it calls the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef, so the missing properties take their declared defaults.
 * toJson writes all seven keys in a fixed order, and a JSON null for any key, or a null entity
 * passed to toJson, throws.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class MediaPageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPageEntity>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * this order must match the when branches and the mask bits: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasNext", "hasPre", "list", "page",
        "paginationFirst", "paginationLast", "totalCount"
    )

    /**
     * Shared by hasNext and hasPre; in the same way intAdapter serves page and totalCount, and
     * stringAdapter serves both pagination markers.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    private val listOfMediaInfoAdapter: JsonAdapter<List<MediaInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MediaInfo::class.java), emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "page")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paginationFirst")

    /**
     * Holds the reflective default-argument constructor after its first lookup; two threads racing
     * on that first lookup each store an equivalent constructor, so the field needs no lock.
     */
    @Volatile
    private var constructorRef: Constructor<MediaPageEntity>? = null

    /**
     * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MediaPageEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): MediaPageEntity {
        // Primitive-typed slots start non-null because reflection cannot pass null to a boolean or
        // int parameter; when the key is absent, the mask makes the constructor ignore this value
        // and use the default.
        var hasNext: Boolean? = false
        var hasPre: Boolean? = false
        var list: List<MediaInfo>? = null
        var page: Int? = 0
        var paginationFirst: String? = null
        var paginationLast: String? = null
        var totalCount: Int? = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasNext = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
                    // Clears bit 0; a repeated key simply overwrites the value and clears the same
                    // bit again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasPre = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasPre", "hasPre", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    list = listOfMediaInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    paginationFirst = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paginationFirst", "paginationFirst", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    paginationLast = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paginationLast", "paginationLast", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    totalCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has its low seven bits clear, so it matches only when all seven keys were
        // read; for example, JSON without page leaves bit 3 set, giving 0xffffff88, which takes
        // the reflective path.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MediaPageEntity(
                hasNext = hasNext as Boolean,
                hasPre = hasPre as Boolean,
                list = list as List<MediaInfo>,
                page = page as Int,
                paginationFirst = paginationFirst as String,
                paginationLast = paginationLast as String,
                totalCount = totalCount as Int
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<MediaPageEntity> = this.constructorRef
                ?: MediaPageEntity::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    Boolean::class.java,
                    List::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the constructor which parameters to replace with defaults: each set bit
            // among the low seven selects the default for that position, and the placeholder
            // false, 0 or null in that slot is ignored.
            return localConstructor.newInstance(
                hasNext,
                hasPre,
                list,
                page,
                paginationFirst,
                paginationLast,
                totalCount,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property, including those still at their defaults, so the output always carries
     * all seven keys.
     */
    override fun toJson(writer: JsonWriter, value_: MediaPageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("hasPre")
        booleanAdapter.toJson(writer, value_.hasPre)
        writer.name("list")
        listOfMediaInfoAdapter.toJson(writer, value_.list)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("paginationFirst")
        stringAdapter.toJson(writer, value_.paginationFirst)
        writer.name("paginationLast")
        stringAdapter.toJson(writer, value_.paginationLast)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
