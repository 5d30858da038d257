/*
 * Reads and writes Tag as a JSON object with keys id and topicName, both decoded by one shared
 * string adapter. Each key seen clears its mask bit. With both keys present the data class is
 * built directly; otherwise a cached reflective constructor applies Tag's defaults for the missing
 * ones.
 */
package com.dorrerix.konwrhythm.upload.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 标签类的 JSON 适配器
 */
class TagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "topicName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<Tag>? = null

  override fun fromJson(reader: JsonReader): Tag? {
    var id: String? = null
    var topicName: String? = null
    // Each bit stays set while its property is absent, so the constructor uses its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is id and 1 is topicName, matching the options order; -1 means a key that is not
      // in the table.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of taking the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          topicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName",
              "topicName", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x3.inv() requires bits 0 and 1 both cleared. Example: {"id":"7"} leaves mask0 = ~0x1, so
    // topicName comes from its default via the reflective path.
    if (mask0 == 0x3.inv()) {
      return Tag(
          id = id as String,
          topicName = topicName as String
      )
    } else {
      val localConstructor: Constructor<Tag> = this.constructorRef
          ?: Tag::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          topicName,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, so this output always reads back through the direct constructor.
   */
  override fun toJson(writer: JsonWriter, value: Tag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("topicName")
    stringAdapter.toJson(writer, value.topicName)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(").append("Tag").append(')') }
}
