/*
 * Converts AppStartEntity to and from JSON with Moshi. fromJson reads the object field by field
 * and records in a bit mask which constructor parameters were found. toJson writes sessionId every
 * time.
 */
package com.dorrerix.sdk.common.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppStartEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppStartEntity>() {

  /**
   * Index 0 in selectName results refers to sessionId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "sessionId")

  @Volatile
  private var constructorRef: Constructor<AppStartEntity>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppStartEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): AppStartEntity {
    var sessionId: String? = null
    // All bits set means every parameter still takes its default; bit 0 belongs to sessionId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than turned into the default.
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
          // 标记 sessionId 已读取
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // 未知名称，跳过它。
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was present, so the normal constructor is called directly.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AppStartEntity(
          sessionId as String
      )
    } else {
      // Otherwise Kotlin's synthetic defaults constructor is used, whose Int argument marks with
      // set bits the parameters that take their default; mask -1 gives sessionId an empty string.
      // The reflective lookup is cached.
      val localConstructor: Constructor<AppStartEntity> = this.constructorRef ?:
          AppStartEntity::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          sessionId,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppStartEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
