/*
 * Converts a PracticeItemEntity to and from JSON with three string fields: practiceTime, scoreId
 * and scoreName. fromJson reads the fields in any order, rejects explicit nulls and skips unknown
 * names, clearing one mask bit per field read. A complete mask selects the primary constructor.
 * Any other mask goes to the reflectively cached defaults constructor, which fills absent fields
 * with the data class defaults. toJson writes all three fields in a fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PracticeItemEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PracticeItemEntity>() {
  /**
   * Indexes 0, 1 and 2 map to practiceTime, scoreId and scoreName, and to mask bits 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("practiceTime", "scoreId",
      "scoreName")

  /**
   * One String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "practiceTime")

  @Volatile
  private var constructorRef: Constructor<PracticeItemEntity>? = null

  override fun fromJson(reader: JsonReader): PracticeItemEntity {
    var practiceTime: String? = null
    var scoreId: String? = null
    var scoreName: String? = null
    // Starts as all ones, and each field read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          practiceTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("practiceTime", "practiceTime",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          scoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreId", "scoreId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          scoreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreName", "scoreName",
              reader)
          // After all three fields are read, -1 and 0xfffffffe and 0xfffffffd and 0xfffffffb
          // equals 0xfffffff8.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If scoreName is missing, the mask is 0xfffffffc, which fails this test. The reflective path
    // then runs and scoreName defaults to an empty string.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PracticeItemEntity(
          practiceTime as String,
          scoreId as String,
          scoreName as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PracticeItemEntity> = this.constructorRef ?:
          PracticeItemEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The lookup happens on the first incomplete object, and later calls reuse the
              // stored constructor.
              this.constructorRef = it }
      // The argument order must match the constructor types above: three strings, the mask, then
      // null for the marker.
      return localConstructor.newInstance(
          practiceTime,
          scoreId,
          scoreName,
          mask0,
          null
      )
    }
  }

  /**
   * The output order is always practiceTime, scoreId, scoreName, whatever order the input used.
   */
  override fun toJson(writer: JsonWriter, entity_: PracticeItemEntity?) {
    if (entity_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("practiceTime")
    stringAdapter.toJson(writer, entity_.practiceTime)
    writer.name("scoreId")
    stringAdapter.toJson(writer, entity_.scoreId)
    writer.name("scoreName")
    stringAdapter.toJson(writer, entity_.scoreName)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PracticeItemEntity").append(')')
  }
}
