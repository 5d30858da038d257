/*
 * Reads and writes CheckVersion as a JSON object with one boolean field, and leaves the boolean
 * itself to Moshi's built-in adapter. fromJson walks the object's names, keeps the last value seen
 * for the field and skips every other key. toJson always writes the field, and it refuses a null
 * value.
 */
package com.dorrerix.sdk.common.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "unused")
internal class CheckVersionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckVersion>() {
  /**
   * selectName returns 0 for this name and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("advanced")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "advanced")

  override fun toString(): String = "GeneratedJsonAdapter("+"CheckVersion"+")"

  override fun fromJson(reader: JsonReader): CheckVersion {
    var advanced: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          advanced = booleanAdapter.fromJson(reader)
          // A JSON null and an absent key fail differently: a null value throws here, and a
          // missing key throws when the object is built below.
          if (advanced == null) {
            throw Util.unexpectedNull("advanced", "advanced", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckVersion(
        advanced = advanced ?: throw Util.missingProperty("advanced", "advanced", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckVersion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advanced")
    booleanAdapter.toJson(writer, value.advanced)
    writer.endObject()
  }
}
