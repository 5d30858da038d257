/*
 * Reads and writes AddMusicScoreEntity as a JSON object with five string fields, all through one
 * String adapter. fromJson records in a bitmask which names appeared. It passes that mask to the
 * data class's synthetic defaults constructor, which is found by reflection once and cached, so
 * fields missing from the JSON take their Kotlin defaults. Unknown names are skipped, and a JSON
 * null for a known field throws. toJson writes all five fields in a fixed order and rejects a null
 * value.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddMusicScoreEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AddMusicScoreEntity>() {
  /**
   * selectName returns the index into this list, so its order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fileName", "format",
      "musicScoreUrl", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<AddMusicScoreEntity>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AddMusicScoreEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): AddMusicScoreEntity {
    var id: String? = null
    var fileName: String? = null
    var format: String? = null
    var musicScoreUrl: String? = null
    var version: String? = null
    // Starts with all bits set. Bit n is cleared when the field at options index n is read, and a
    // set bit makes the constructor use that parameter's default. For example, if only id and
    // version are present, bits 0 and 4 are cleared, which gives 0xffffffee.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
              "fileName", reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format",
              reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
        3 -> {
          musicScoreUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("musicScoreUrl", "musicScoreUrl", reader)
          `mask0` = `mask0` and 0xfffffff7.toInt()
        }
        4 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          `mask0` = `mask0` and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cached constructor takes the five strings, the int mask and a marker parameter.
    // Concurrent first calls may each look it up, and the last write wins.
    val localConstructor: Constructor<AddMusicScoreEntity> = this.constructorRef ?:
        AddMusicScoreEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Fields that were not read are still null here, and the constructor replaces them with their
    // defaults because their mask bits are set. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id,
        fileName,
        format,
        musicScoreUrl,
        version,
        `mask0`,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AddMusicScoreEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Field names are written literally, in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("fileName")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("format")
    stringAdapter.toJson(writer, value.format)
    writer.name("musicScoreUrl")
    stringAdapter.toJson(writer, value.musicScoreUrl)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
