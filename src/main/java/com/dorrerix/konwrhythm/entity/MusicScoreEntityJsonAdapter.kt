/*
 * Converts MusicScoreEntity to and from a JSON object with Moshi, using one shared adapter each
 * for String, Int and Boolean values. Reading walks the object key by key and matches each key
 * against a fixed name list. For each matched key it stores the value in a local and clears that
 * key's bit in a mask; unknown keys are skipped and explicit nulls are rejected. After the object
 * ends, the entity is built through a constructor found by reflection that takes the mask, so keys
 * never seen leave their parameters at their Kotlin default values. Writing emits all nineteen
 * properties in the same order the name list uses.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while being constructed, to look up the three value adapters; after
 * that, the cached constructor is its only mutable state.
 */
class MusicScoreEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MusicScoreEntity>() {
    /**
     * A name's position here is both the index selectName returns in fromJson and the mask0 bit
     * that its branch clears. Reordering this list would mean reordering the when branches, their
     * masks and the constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileName",
            "instrumentName", "cts", "level", "musicScoreUrl", "name", "id", "userScoreId",
            "libScoreId", "isEdit", "isSelected", "displayLevel", "browserCount",
            "displayBrowserCount", "coverUrl", "hasCollected", "pageCount", "smartScore", "format")

    /**
     * Reused for all ten String properties, even though the lookup names fileName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fileName")

    /**
     * Int::class.java is the primitive int class here, and this one adapter serves level,
     * browserCount and pageCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

    /**
     * Serves all six Boolean flags, from isEdit through smartScore.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEdit")

    @Volatile
    private var constructorRef: Constructor<MusicScoreEntity>? = null

    override fun toString(): String {
        // The capacity 38 matches the result length: 21 characters for "GeneratedJsonAdapter(", 16
        // for "MusicScoreEntity" and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("MusicScoreEntity").append(')')
        }
    }

    /**
     * Expects the reader to be at the start of an object and leaves it just past the matching end.
     * A missing key is allowed, but a key that is present with a JSON null value fails with the
     * JsonDataException from Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): MusicScoreEntity {
        // These locals start as null, 0 or false only as placeholders. For a key that never
        // appears, the placeholder is still passed to the constructor but is ignored, because its
        // mask bit stays set.
        var fileName: String? = null
        var instrumentName: String? = null
        var cts: String? = null
        var level: Int = 0
        var musicScoreUrl: String? = null
        var name: String? = null
        var id: String? = null
        var userScoreId: String? = null
        var libScoreId: String? = null
        var `isEdit`: Boolean = false
        var `isSelected`: Boolean = false
        var `displayLevel`: Boolean = false
        var browserCount: Int = 0
        var `displayBrowserCount`: Boolean = false
        var coverUrl: String? = null
        var `hasCollected`: Boolean = false
        var pageCount: Int = 0
        var `smartScore`: Boolean = false
        var format: String? = null
        // All 32 bits start set, and branch i clears bit i. For example, reading only fileName
        // (bit 0) and level (bit 3) gives 0xfffffff6, which is -10, so the other seventeen
        // properties take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key matches none of
            // them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value, including any nested object or array,
                    // lets keys outside the list pass without failing the read.
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one, and clearing a bit
                // that is already clear changes nothing.
                0 -> {
                    fileName = stringAdapter.fromJson(reader)
                    if (fileName == null) {
                        throw Util.unexpectedNull("fileName", "fileName", reader)
                    }
                    // 0xfffffffe has only bit 0 clear, which marks fileName as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    instrumentName = stringAdapter.fromJson(reader)
                    if (instrumentName == null) {
                        throw Util.unexpectedNull("instrumentName", "instrumentName", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cts = stringAdapter.fromJson(reader)
                    if (cts == null) {
                        throw Util.unexpectedNull("cts", "cts", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null for this primitive throws, so level falls back to its default
                    // only when the key is absent.
                    level = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("level", "level", reader)
                    // Clears bit 3, matching level's index in options.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    musicScoreUrl = stringAdapter.fromJson(reader)
                    if (musicScoreUrl == null) {
                        throw Util.unexpectedNull("musicScoreUrl", "musicScoreUrl", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    userScoreId = stringAdapter.fromJson(reader)
                    if (userScoreId == null) {
                        throw Util.unexpectedNull("userScoreId", "userScoreId", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    libScoreId = stringAdapter.fromJson(reader)
                    if (libScoreId == null) {
                        throw Util.unexpectedNull("libScoreId", "libScoreId", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    `isEdit` = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEdit", "isEdit", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    `isSelected` = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    `displayLevel` = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayLevel", "displayLevel", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    browserCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("browserCount", "browserCount", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    `displayBrowserCount` = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayBrowserCount",
                                    "displayBrowserCount", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    coverUrl = stringAdapter.fromJson(reader)
                    if (coverUrl == null) {
                        throw Util.unexpectedNull("coverUrl", "coverUrl", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    `hasCollected` = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasCollected", "hasCollected", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    pageCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageCount", "pageCount", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    `smartScore` = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("smartScore", "smartScore", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    format = stringAdapter.fromJson(reader)
                    if (format == null) {
                        throw Util.unexpectedNull("format", "format", reader)
                    }
                    // format has the highest index, 18, so bits 19 to 31 are never cleared and
                    // correspond to no property.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                else -> {}
            }
        }
        // Consumes the closing brace, so the entity is built only after the whole object has been
        // read.
        reader.endObject()
        // The parameter list is the nineteen property types in options order, then an Int for the
        // mask and the marker type. Together these select the constructor that applies defaults
        // wherever a mask bit is set. If no constructor has this signature, getDeclaredConstructor
        // throws NoSuchMethodException.
        val localConstructor: Constructor<MusicScoreEntity> =
                this.constructorRef ?: MusicScoreEntity::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Boolean::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                String::class.java,
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the lookup so that later calls skip reflection.
                    this.constructorRef = it
                }
        // Arguments follow the same order as the parameter types, and null fills the marker slot.
        // Any exception thrown by the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                fileName,
                instrumentName,
                cts,
                level,
                musicScoreUrl,
                name,
                id,
                userScoreId,
                libScoreId,
                `isEdit`,
                `isSelected`,
                `displayLevel`,
                browserCount,
                `displayBrowserCount`,
                coverUrl,
                `hasCollected`,
                pageCount,
                `smartScore`,
                format,
                mask0,
                null
        )
    }

    /**
     * Writes one JSON object containing every property, including those that hold default values,
     * in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: MusicScoreEntity?) {
        if (value == null) {
            // A null entity is rejected outright; wrapping this adapter with nullSafe() makes null
            // be written as JSON null instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("instrumentName")
        stringAdapter.toJson(writer, value.instrumentName)
        writer.name("cts")
        stringAdapter.toJson(writer, value.cts)
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.name("musicScoreUrl")
        stringAdapter.toJson(writer, value.musicScoreUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("userScoreId")
        stringAdapter.toJson(writer, value.userScoreId)
        writer.name("libScoreId")
        stringAdapter.toJson(writer, value.libScoreId)
        writer.name("isEdit")
        booleanAdapter.toJson(writer, value.isEdit)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("displayLevel")
        booleanAdapter.toJson(writer, value.displayLevel)
        writer.name("browserCount")
        intAdapter.toJson(writer, value.browserCount)
        writer.name("displayBrowserCount")
        booleanAdapter.toJson(writer, value.displayBrowserCount)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("hasCollected")
        booleanAdapter.toJson(writer, value.hasCollected)
        writer.name("pageCount")
        intAdapter.toJson(writer, value.pageCount)
        writer.name("smartScore")
        booleanAdapter.toJson(writer, value.smartScore)
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        // Must pair with the beginObject above for the writer to accept further values.
        writer.endObject()
    }
}
