/*
 * Converts a PracticeConfig to and from a JSON object holding the single field
 * practiceDefinedMinCost, and hands the number itself to Moshi's Long adapter. fromJson accepts
 * the fields in any order and skips unknown ones. It calls the constructor directly, so a missing
 * or null field is an error. toJson writes exactly that one field.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PracticeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PracticeConfig>() {
  /**
   * selectName returns 0 for "practiceDefinedMinCost" and -1 for any other name, which picks the
   * branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("practiceDefinedMinCost")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "practiceDefinedMinCost")

  override fun fromJson(reader: JsonReader): PracticeConfig {
    var practiceDefinedMinCost: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here rather than being stored, so a null local after the loop can
        // only mean the field never appeared.
        0 -> practiceDefinedMinCost = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("practiceDefinedMinCost",
            "practiceDefinedMinCost", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent field throws instead of falling back to any constructor default.
    return PracticeConfig(
        practiceDefinedMinCost = practiceDefinedMinCost ?: throw Util.missingProperty("practiceDefinedMinCost",
            "practiceDefinedMinCost", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PracticeConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("practiceDefinedMinCost")
    longAdapter.toJson(writer, value_.practiceDefinedMinCost)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PracticeConfig").append(')')
  }
}
