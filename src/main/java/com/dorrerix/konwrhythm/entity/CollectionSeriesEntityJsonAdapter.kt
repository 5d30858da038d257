/*
 * Converts CollectionSeriesEntity to and from a JSON object with the string keys id and name,
 * reading and writing both through the Moshi String adapter.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter that @JsonClass(generateAdapter = true) names for CollectionSeriesEntity; a missing
 * key keeps the constructor's empty string.
 */
class CollectionSeriesEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionSeriesEntity>() {

    /**
     * selectName returns 0 for id, 1 for name and -1 for any other key, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CollectionSeriesEntity)"

    override fun fromJson(reader: JsonReader): CollectionSeriesEntity {
        var id = ""
        var name = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, e.g. {"id":"7","x":1}
                    // yields id "7" with x dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws JsonDataException rather than keeping the default; a
                // repeated key takes its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return CollectionSeriesEntity(id, name)
    }

    override fun toJson(writer: JsonWriter, value_: CollectionSeriesEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written on every call, id before name.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
