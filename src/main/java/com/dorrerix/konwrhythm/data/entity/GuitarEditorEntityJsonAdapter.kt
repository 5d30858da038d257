/*
 * Reads and writes GuitarEditorEntity as a JSON object with five keys. fromJson accepts the keys
 * in any order and records each one it reads by clearing a bit in a mask. It calls the plain
 * constructor when all five keys arrived, or a reflective defaults constructor cached in
 * constructorRef when some are missing. toJson writes all five keys in a fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GuitarEditorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GuitarEditorEntity>() {
  /**
   * selectName returns these positions 0 to 4, and position n clears mask bit 1 shl n in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "musicName", "singerName", "capo", "guitarMode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "capo")

  @Volatile
  var constructorRef: Constructor<GuitarEditorEntity>? = null

  override fun fromJson(reader: JsonReader): GuitarEditorEntity {
    var content: String? = null
    var musicName: String? = null
    var singerName: String? = null
    // Starts at 0, not null, because newInstance rejects null for the primitive int parameter when
    // capo is absent.
    var capo: Int? = 0
    var guitarMode: String? = null
    // All bits are set; any bit still set among the low five marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            // A JSON null fails the read instead of falling back to a default.
            throw Util.unexpectedNull("content", "content", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          musicName = stringAdapter.fromJson(reader)
          if (musicName == null) {
            throw Util.unexpectedNull("musicName", "musicName", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          singerName = stringAdapter.fromJson(reader)
          if (singerName == null) {
            throw Util.unexpectedNull("singerName", "singerName", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          capo = intAdapter.fromJson(reader)
          if (capo == null) {
            throw Util.unexpectedNull("capo", "capo", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          guitarMode = stringAdapter.fromJson(reader)
          if (guitarMode == null) {
            throw Util.unexpectedNull("guitarMode", "guitarMode", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 is -1 with bits 0x1 to 0x10 cleared. If capo is missing, 0x8 stays set, giving
    // 0xFFFFFFE8, and this check fails.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      return GuitarEditorEntity(content!!, musicName!!, singerName!!, capo!!, guitarMode!!)
    }
    // Some properties were absent: use the defaults constructor, which takes the mask of missing fields
    val localConstructor = constructorRef ?: GuitarEditorEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The set bits in mask0 tell the constructor which arguments to replace with defaults; the
    // final null fills the marker parameter.
    return localConstructor.newInstance(content, musicName, singerName, capo, guitarMode, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GuitarEditorEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("musicName")
    stringAdapter.toJson(writer, value_.musicName)
    writer.name("singerName")
    stringAdapter.toJson(writer, value_.singerName)
    writer.name("capo")
    intAdapter.toJson(writer, value_.capo)
    writer.name("guitarMode")
    stringAdapter.toJson(writer, value_.guitarMode)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GuitarEditorEntity").append(')')
    }
}
