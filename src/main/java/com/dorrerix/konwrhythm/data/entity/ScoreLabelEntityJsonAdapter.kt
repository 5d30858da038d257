/*
 * Converts ScoreLabelEntity to and from a JSON object with id and name keys, reading and writing
 * both through one String adapter. Neither property has a default, so fromJson needs no bit mask
 * or reflection and calls the constructor directly once the object ends.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoreLabelEntityJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ScoreLabelEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ScoreLabelEntity {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped; if a key repeats, the later value replaces the earlier
            // one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // A key present with a null value has already thrown unexpectedNull above; a key never
        // seen arrives here as null and throws missingProperty instead.
        return ScoreLabelEntity(id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: ScoreLabelEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the length of GeneratedJsonAdapter(ScoreLabelEntity).
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("ScoreLabelEntity").append(')')
        }
    }
}
