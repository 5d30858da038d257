/*
 * Reads and writes InstrumentAbilityEntity as a JSON object with the keys level and instrument,
 * both through one shared String adapter. fromJson records each key it reads by clearing a mask
 * bit. It uses the plain constructor when both keys arrived, and otherwise a reflective defaults
 * constructor cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class InstrumentAbilityEntityJsonAdapter(moshi: Moshi) : JsonAdapter<InstrumentAbilityEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("level", "instrument")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "level")

    @Volatile
    var constructorRef: Constructor<InstrumentAbilityEntity>? = null

    override fun fromJson(reader: JsonReader): InstrumentAbilityEntity {
        var level: String? = null
        var instrument: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys are skipped along with their values.
                    reader.skipValue()
                }
                0 -> {
                    level = stringAdapter.fromJson(reader)
                    if (level == null) {
                        // A JSON null fails the read; only a missing key falls back to the
                        // empty-string default.
                        throw Util.unexpectedNull("level", "level", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    instrument = stringAdapter.fromJson(reader)
                    if (instrument == null) {
                        throw Util.unexpectedNull("instrument", "instrument", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0x1 and 0x2 are both cleared. For example, {"level":"A"} leaves mask0 at
        // -2, so this branch is skipped.
        if (mask0 == -4) {
            return InstrumentAbilityEntity(level!!, instrument!!)
        }
        // Some properties were absent: use the defaults constructor, which takes the mask of missing fields
        val localConstructor = constructorRef ?: InstrumentAbilityEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // In that example instrument is passed as null, and the set bit 0x2 makes the constructor
        // use its default empty string.
        return localConstructor.newInstance(level, instrument, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: InstrumentAbilityEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("instrument")
        stringAdapter.toJson(writer, value_.instrument)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("InstrumentAbilityEntity").append(')')
        }
}
