/*
 * Converts a PracticeDayItemEntity to and from JSON with the fields date and practiceList, using
 * Moshi's String adapter and a List<PracticeItemEntity> adapter. fromJson records in a bit mask
 * which fields it has read. When both fields were read it calls the primary constructor; otherwise
 * it calls the synthetic defaults constructor, so absent fields take the data class defaults. That
 * reflective constructor is looked up once and cached. toJson always writes both fields.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PracticeDayItemEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PracticeDayItemEntity>() {
  /**
   * Index 0 is date and index 1 is practiceList, matching the when branches and the mask bits
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "practiceList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val practiceListAdapter: JsonAdapter<List<PracticeItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PracticeItemEntity::class.java),
      emptySet(), "practiceList")

  @Volatile
  private var constructorRef: Constructor<PracticeDayItemEntity>? = null

  override fun fromJson(reader: JsonReader): PracticeDayItemEntity {
    var date: String? = null
    var practiceList: List<PracticeItemEntity>? = null
    // All bits start set, and bit n is cleared once parameter n is read. A bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
          // Clears bit 0: -1 and 0xfffffffe gives 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          practiceList = practiceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("practiceList", "practiceList", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear, so both locals are non-null and the casts
    // hold. If only date was read, the mask stays 0xfffffffe, the reflective path runs, and
    // practiceList gets an empty list.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PracticeDayItemEntity(
          date as String,
          practiceList as List<PracticeItemEntity>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PracticeDayItemEntity> = this.constructorRef ?:
          PracticeDayItemEntity::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Threads racing here may each look up the constructor and get an equivalent one.
              // @Volatile makes the stored reference visible to the other threads.
              this.constructorRef = it }
      // Fields that were not read are passed as null and replaced by defaults according to mask0.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          date,
          practiceList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, entity_: PracticeDayItemEntity?) {
    if (entity_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, entity_.date)
    writer.name("practiceList")
    practiceListAdapter.toJson(writer, entity_.practiceList)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PracticeDayItemEntity").append(')')
  }
}
