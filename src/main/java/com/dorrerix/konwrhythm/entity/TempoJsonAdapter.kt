/*
 * Converts Tempo to and from a JSON object keyed count and note. fromJson accepts the keys in any
 * order, marks in a bit mask which ones appeared, and passes the values and mask to Tempo's
 * defaults-aware constructor, which is found once by reflection and cached; toJson always writes
 * both keys.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class TempoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tempo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "note")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<Tempo>? = null

  override fun toString(): String {
    return buildString(27) {
      append("GeneratedJsonAdapter(").append("Tempo").append(')')
    }
  }


  override fun fromJson(reader: JsonReader): Tempo {
    var count: Int? = 0
    var note: Int? = 0
    // Bit 0 stands for count and bit 1 for note; a bit left set makes the constructor use that
    // property's default, so absent keys become 4. Example: {"note":8} clears only bit 1, giving
    // Tempo(count = 4, note = 8).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          note = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("note", "note", reader)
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
    // Threads that race here each store an equivalent constructor, so the last write simply wins.
    val localConstructor: Constructor<Tempo> = this.constructorRef ?:
        Tempo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(count, note, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Tempo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("note")
    intAdapter.toJson(writer, value.note)
    writer.endObject()
  }
}
