/*
 * Converts MarkTextEntity to and from a JSON object with seven keys. fromJson accepts the keys in
 * any order, skips unknown names and tracks in a bit mask which known keys it saw. The values and
 * the mask then go to the class's defaults constructor, so each missing key gets MarkTextEntity's
 * declared default. toJson always writes all seven keys, so the JSON it produces holds every key
 * this class reads.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkTextEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MarkTextEntity>() {
  /**
   * Index order must match the branches and mask bits in fromJson: the name at index n clears bit
   * 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "x", "y", "scale", "rotation", "orientation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * Used for both color and orientation.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "color")

  /**
   * Used for x, y, scale and rotation.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "x")

  @Volatile
  private var constructorRef: Constructor<MarkTextEntity>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("MarkTextEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): MarkTextEntity {
    var text: String? = null
    // These zeros are only placeholders for primitive parameters, and the constructor ignores them
    // while a field's mask bit stays set; if scale is absent, bit 0x10 stays set and the object
    // gets 1f, not this 0f.
    var color: Int? = 0
    var x: Float? = 0f
    var y: Float? = 0f
    var scale: Float? = 0f
    var rotation: Float? = 0f
    var orientation: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any field throws; only a missing key yields the default.
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)

          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)

          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)

          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          scale = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)

          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          rotation = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rotation", "rotation", reader)

          mask0 = mask0 and (0x00000020).inv()
        }
        6 -> {
          orientation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation", "orientation", reader)

          mask0 = mask0 and (0x00000040).inv()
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
    val localConstructor: Constructor<MarkTextEntity> = this.constructorRef ?:
        MarkTextEntity::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        text,
        color,
        x,
        y,
        scale,
        rotation,
        orientation,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: MarkTextEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property, including those equal to their defaults, so the output does not
    // depend on which keys were read.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("color")
    intAdapter.toJson(writer, value.color)
    writer.name("x")
    floatAdapter.toJson(writer, value.x)
    writer.name("y")
    floatAdapter.toJson(writer, value.y)
    writer.name("scale")
    floatAdapter.toJson(writer, value.scale)
    writer.name("rotation")
    floatAdapter.toJson(writer, value.rotation)
    writer.name("orientation")
    intAdapter.toJson(writer, value.orientation)
    writer.endObject()
  }
}
