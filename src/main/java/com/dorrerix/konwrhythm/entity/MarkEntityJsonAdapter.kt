/*
 * Converts MarkEntity to and from a JSON object with the keys textList, paintFilePath and
 * textFilePath. fromJson reads the keys in any order, skips unknown ones and records in a bit mask
 * which known keys appeared. It then passes the values and the mask to MarkEntity's defaults
 * constructor, so each absent key takes the class's declared default. toJson writes all three keys
 * every time, and the list goes through whatever adapter Moshi supplies for MarkTextEntity.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MarkEntity>() {
  /**
   * selectName returns a name's index in this list, so the when branches in fromJson depend on
   * this order; reordering it would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("textList", "paintFilePath",
      "textFilePath")

  private val listOfMarkTextEntityAdapter: JsonAdapter<List<MarkTextEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarkTextEntity::class.java),
      emptySet(), "textList")

  /**
   * Used for both paintFilePath and textFilePath.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paintFilePath")

  /**
   * The constructor is found by reflection once and then cached; concurrent first calls may each
   * look it up, but they find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MarkEntity>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("MarkEntity").append(')')
  }

  override fun fromJson(reader: JsonReader):MarkEntity {
    var textList: List<MarkTextEntity>? = null
    var paintFilePath: String? = null
    var textFilePath: String? = null
    // All bits start set, and each key read clears its bit; with only paintFilePath present, bits
    // 0x1 and 0x4 stay set, so textList and textFilePath get their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; only a missing
          // key leaves the bit set.
          textList = listOfMarkTextEntityAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textList", "textList", reader)

          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          paintFilePath = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paintFilePath", "paintFilePath", reader)

          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          textFilePath = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textFilePath", "textFilePath", reader)

          mask0 = mask0 and (0x00000004).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in every field whose mask bit is still set.
    val localConstructor: Constructor<MarkEntity> = this.constructorRef ?:
        MarkEntity::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        textList,
        paintFilePath,
        textFilePath,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: MarkEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("textList")
    listOfMarkTextEntityAdapter.toJson(writer, value.textList)
    writer.name("paintFilePath")
    stringAdapter.toJson(writer, value.paintFilePath)
    writer.name("textFilePath")
    stringAdapter.toJson(writer, value.textFilePath)
    writer.endObject()
  }
}
