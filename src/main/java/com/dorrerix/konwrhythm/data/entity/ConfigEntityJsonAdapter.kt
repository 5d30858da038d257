/*
 * Converts ConfigEntity to and from a JSON object whose only known key is practiceConfig, and
 * hands the nested value to Moshi's adapter for PracticeConfig. Reading requires that key with a
 * non-null value, and writing always emits it.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("practiceConfig")

  private val practiceConfigAdapter: JsonAdapter<PracticeConfig> =
      moshi.adapter(PracticeConfig::class.java, emptySet(), "practiceConfig")

  override fun fromJson(reader: JsonReader): ConfigEntity {
    var practiceConfig: PracticeConfig? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, rather than later as a missing property.
        0 -> practiceConfig = practiceConfigAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("practiceConfig", "practiceConfig", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // practiceConfig is still null here only when the key never appeared, because it has no
    // default to fall back on.
    return ConfigEntity(
        practiceConfig = practiceConfig ?: throw Util.missingProperty("practiceConfig",
            "practiceConfig", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfigEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("practiceConfig")
    practiceConfigAdapter.toJson(writer, value.practiceConfig)
    writer.endObject()
  }

  /**
   * The capacity of 34 equals the length of the built text.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ConfigEntity").append(')') }
}
