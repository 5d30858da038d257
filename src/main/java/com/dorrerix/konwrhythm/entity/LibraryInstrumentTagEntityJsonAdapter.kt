/*
 * Converts LibraryInstrumentTagEntity to and from a JSON object with the keys "instrument" and
 * "tabList", handing each value to an adapter taken from the supplied Moshi. On reading, it
 * records which keys appeared in a bit mask. It then builds the entity through a reflective
 * constructor that takes that mask, so absent keys fall back to the entity's parameter defaults.
 * That constructor is looked up on the first read and cached. Writing emits both keys and rejects
 * a null entity.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LibraryInstrumentTagEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LibraryInstrumentTagEntity>() {
  /**
   * Key order fixes the indexes selectName returns: 0 for instrument and 1 for tabList, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instrument", "tabList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "instrument")

  private val listOfLibraryTabEntityAdapter: JsonAdapter<List<LibraryTabEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LibraryTabEntity::class.java),
      emptySet(), "tabList")

  @Volatile
  private var constructorRef: Constructor<LibraryInstrumentTagEntity>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LibraryInstrumentTagEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): LibraryInstrumentTagEntity {
    var instrument: String? = null
    var tabList: List<LibraryTabEntity>? = null
    // All bits start set, and each key read clears its bit (instrument bit 0, tabList bit 1).
    // Reading both gives 0xfffffffc. Any bit still set tells the constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of using a default; only a missing key
          // reaches the default.
          instrument = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrument",
              "instrument", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tabList = listOfLibraryTabEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabList",
              "tabList", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<LibraryInstrumentTagEntity> =
        this.constructorRef ?:
        (LibraryInstrumentTagEntity::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it })
    // Arguments follow the looked-up parameter list: both fields, the mask, then null for the
    // marker type.
    return localConstructor.newInstance(
        instrument,
        tabList,
        mask0,
        null /* DefaultConstructorMarker */
    )
  }

  override fun toJson(writer: JsonWriter, value: LibraryInstrumentTagEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instrument")
    stringAdapter.toJson(writer, value.instrument)
    writer.name("tabList")
    listOfLibraryTabEntityAdapter.toJson(writer, value.tabList)
    writer.endObject()
  }
}
