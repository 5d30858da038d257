/*
 * Converts LibraryDetailEntity to and from JSON with Moshi. fromJson reads keys in any order and
 * routes each through options to a when branch. It records which fields arrived in a bit mask,
 * then builds the entity through Kotlin's defaults constructor, so absent fields keep their
 * declared defaults. toJson writes every field back out. The reflected constructor is cached in
 * constructorRef after the first fromJson.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LibraryDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LibraryDetailEntity>() {

    /**
     * selectName returns an index into this list, and fromJson's when branches 0 to 8 depend on
     * this exact order; any name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverUrl",
            "instrumentList", "pageCount", "level", "name", "id", "userName", "difficulty",
            "mode")

    /**
     * One adapter serves all six String properties, even though it was requested under the name
     * coverUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "coverUrl")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "instrumentList")

    /**
     * Shared by difficulty and mode as a primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "difficulty")

    @Volatile
    private var constructorRef: Constructor<LibraryDetailEntity>? = null

    /**
     * Capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("LibraryDetailEntity").append(')') }

    override fun fromJson(reader: JsonReader): LibraryDetailEntity {
        var coverUrl: String? = null
        var instrumentList: List<String>? = null
        var pageCount: String? = null
        var level: String? = null
        var name: String? = null
        var id: String? = null
        var userName: String? = null
        // The ints start at 0, not null, because the constructor takes primitive ints; if the key
        // is absent, its mask bit stays set and the default is used instead.
        var difficulty: Int? = 0
        var mode: Int? = 0
        // All bits set means every property uses its default, and each parsed key clears its own
        // bit, from bit 0 for coverUrl to bit 8 for mode. For {"name":"x","mode":2} the mask ends
        // as 0xfffffeef, so only name and mode come from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; a
                    // repeated key just overwrites the earlier value.
                    coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl",
                    "coverUrl", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    instrumentList = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("instrumentList", "instrumentList", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    pageCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageCount",
                    "pageCount", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
                    reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                    "userName", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    difficulty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("difficulty",
                    "difficulty", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    mode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
                    reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Finds Kotlin's synthetic default-argument constructor: the nine properties, then the
        // mask as a tenth int, then the marker type. Concurrent first calls may each look it up
        // before one is stored.
        val localConstructor: Constructor<LibraryDetailEntity> = this.constructorRef ?:
                LibraryDetailEntity::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each bit still set in the mask makes the constructor substitute that property's default;
        // null fills the marker slot.
        return localConstructor.newInstance(coverUrl, instrumentList, pageCount, level, name, id,
                userName, difficulty, mode, mask, null)
    }

    /**
     * All nine keys are written every time, empty strings and zeros included.
     */
    override fun toJson(writer: JsonWriter, value: LibraryDetailEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("instrumentList")
        listOfStringAdapter.toJson(writer, value.instrumentList)
        writer.name("pageCount")
        stringAdapter.toJson(writer, value.pageCount)
        writer.name("level")
        stringAdapter.toJson(writer, value.level)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("difficulty")
        intAdapter.toJson(writer, value.difficulty)
        writer.name("mode")
        intAdapter.toJson(writer, value.mode)
        writer.endObject()
    }
}
