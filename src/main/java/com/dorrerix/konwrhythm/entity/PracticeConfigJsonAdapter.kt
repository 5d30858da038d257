/*
 * Converts PracticeConfig to and from a JSON object with one required long field. fromJson walks
 * the object's keys, matches each one against the prebuilt options table and decodes the matching
 * value with the long adapter. toJson writes that same single key back.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [PracticeConfig]的反序列化适配器
 */
class PracticeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PracticeConfig>() {

    /**
     * In selectName results, index 0 stands for practiceDefinedMinCost and any unmatched key gives
     * -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("practiceDefinedMinCost")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "practiceDefinedMinCost")

    override fun fromJson(reader: JsonReader): PracticeConfig {
        // Stays null until the key is seen, and a repeated key overwrites the earlier value.
        var practiceDefinedMinCost: Long? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> practiceDefinedMinCost =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("practiceDefinedMinCost", "practiceDefinedMinCost", reader)

                -1 -> {
                    // 遇到未知属性键时跳过该属性值
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The field has no default, so an object without the key fails here instead of building a
        // config.
        return PracticeConfig(
            practiceDefinedMinCost = practiceDefinedMinCost
                ?: throw Util.missingProperty(
                    "practiceDefinedMinCost",
                    "practiceDefinedMinCost",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: PracticeConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("practiceDefinedMinCost")
        longAdapter.toJson(writer, value.practiceDefinedMinCost)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("PracticeConfig")
        append(')')
    }
}
