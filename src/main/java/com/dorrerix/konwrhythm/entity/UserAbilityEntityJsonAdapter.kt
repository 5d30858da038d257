/*
 * Converts UserAbilityEntity to and from a JSON object keyed instrument and level. fromJson reads
 * the keys in any order, skips unknown ones, and clears one mask bit per key seen. It then calls
 * the entity's defaults-aware constructor, which is looked up once and cached, so missing keys get
 * the class defaults. toJson always writes both keys.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class UserAbilityEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserAbilityEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("instrument", "level")

  /**
   * Built from a parameterized type so the delegate knows the list holds strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "instrument")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "level")

  @Volatile
  private var constructorRef: Constructor<UserAbilityEntity>? = null

  override fun toString(): String {
    return buildString(39) {
      append("GeneratedJsonAdapter(").append("UserAbilityEntity").append(')')
    }
  }


  override fun fromJson(reader: JsonReader): UserAbilityEntity {
    // Starts as null rather than empty; if the key never appears, bit 0 stays set and the
    // constructor replaces the null placeholder with listOf().
    var instrument: List<String>? = null
    var level: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          instrument = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("instrument", "instrument", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          level = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("level", "level", reader)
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
    // Generics are erased, so the constructor is matched on raw List, then int level, int mask and
    // the marker.
    val localConstructor: Constructor<UserAbilityEntity> = this.constructorRef ?:
        UserAbilityEntity::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"level":3} clears only bit 1, so this yields an empty instrument list and level 3.
    return localConstructor.newInstance(instrument, level, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: UserAbilityEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instrument")
    listOfStringAdapter.toJson(writer, value.instrument)
    writer.name("level")
    intAdapter.toJson(writer, value.level)
    writer.endObject()
  }
}
