/*
 * Converts CollectionDetailEntity to and from JSON objects with Moshi, one property at a time.
 * Reading starts every property at the same default as the data class. It then walks the object's
 * keys, matches each against a fixed name table, and overwrites only the properties that appear.
 * Writing emits all ten keys in a fixed order. A single string adapter and a single boolean
 * adapter, both taken from the Moshi instance at construction, serve every property.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectionDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionDetailEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 9
     * must keep this exact order; for example "midUrl" sits at index 4 and is handled by branch 4.
     */
    private val options = JsonReader.Options.of("fileName", "format", "hasCollected", "libScoreId", "midUrl", "musicScoreUrl", "name", "smartScore", "userScoreId", "coverUrl")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fileName")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasCollected")

    override fun fromJson(reader: JsonReader): CollectionDetailEntity {
        // Seeding with the class defaults means a key missing from the input keeps its default
        // instead of failing; for example {"name":"a"} yields hasCollected = false and libScoreId
        // = "".
        var fileName: String? = ""
        var format: String? = ""
        var hasCollected: Boolean? = false
        var libScoreId: String? = ""
        var midUrl: String? = ""
        var musicScoreUrl: String? = ""
        var name: String? = ""
        var smartScore: Boolean? = false
        var userScoreId: String? = ""
        var coverUrl: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for any known key throws through Util.unexpectedNull
                // rather than falling back to the default.
                0 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName","fileName",reader)
                1 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format","format",reader)
                2 -> hasCollected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCollected","hasCollected",reader)
                3 -> libScoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("libScoreId","libScoreId",reader)
                4 -> midUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midUrl","midUrl",reader)
                5 -> musicScoreUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("musicScoreUrl","musicScoreUrl",reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name","name",reader)
                7 -> smartScore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smartScore","smartScore",reader)
                8 -> userScoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userScoreId","userScoreId",reader)
                9 -> coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl","coverUrl",reader)
            }
        }
        reader.endObject()
        // These !! checks cannot fail: each variable starts non-null and is only ever assigned a
        // non-null value.
        return CollectionDetailEntity(
            fileName = fileName!!, format = format!!, hasCollected = hasCollected!!,
            libScoreId = libScoreId!!, midUrl = midUrl!!, musicScoreUrl = musicScoreUrl!!,
            name = name!!, smartScore = smartScore!!, userScoreId = userScoreId!!, coverUrl = coverUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionDetailEntity?) {
        if (value == null) {
            // Null is rejected instead of being written as JSON null; a caller that needs null
            // output wraps the adapter with nullSafe(), as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten properties, midUrl included, are written even when they hold default values, so
        // the output always contains every key.
        writer.name("fileName"); stringAdapter.toJson(writer, value.fileName)
        writer.name("format"); stringAdapter.toJson(writer, value.format)
        writer.name("hasCollected"); booleanAdapter.toJson(writer, value.hasCollected)
        writer.name("libScoreId"); stringAdapter.toJson(writer, value.libScoreId)
        writer.name("midUrl"); stringAdapter.toJson(writer, value.midUrl)
        writer.name("musicScoreUrl"); stringAdapter.toJson(writer, value.musicScoreUrl)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("smartScore"); booleanAdapter.toJson(writer, value.smartScore)
        writer.name("userScoreId"); stringAdapter.toJson(writer, value.userScoreId)
        writer.name("coverUrl"); stringAdapter.toJson(writer, value.coverUrl)
        writer.endObject()
    }

    override fun toString(): String { return "GeneratedJsonAdapter(CollectionDetailEntity)" }
}
