/*
 * Converts AiGlobal to and from a JSON object with the keys pagingModeValue and doublePage.
 * fromJson skips unknown keys, throws on an explicit null, and clears one mask bit per field it
 * reads. When both fields were read, it calls the normal constructor; otherwise it calls
 * AiGlobal's default-argument constructor by reflection, so missing fields take the Kotlin
 * defaults. toJson always writes both fields.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Ai配置
 */
class AiGlobalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AiGlobal>() {
  /**
   * The order here fixes the indices that selectName returns: 0 for pagingModeValue and 1 for
   * doublePage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pagingModeValue", "doublePage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pagingModeValue")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "doublePage")

  /**
   * The reflective constructor is cached after the first lookup. Two threads racing may both look
   * it up, but they store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<AiGlobal>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AiGlobal").append(')')
  }

  override fun fromJson(reader: JsonReader): AiGlobal {
    // These starting values only fill unset slots, and the default-argument constructor ignores
    // every slot whose mask bit is still set.
    var pagingModeValue: Int? = 0
    var doublePage: Boolean? = false
    // All bits start set. Bit 0 is cleared for pagingModeValue and bit 1 for doublePage.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pagingModeValue = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "pagingModeValue", "pagingModeValue", reader)
          // -1 and 0xfffffffe clears only bit 0, recording that pagingModeValue was present.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          doublePage = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "doublePage", "doublePage", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were read. A duplicate key just overwrites the value
    // and clears the same bit again.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set
      return AiGlobal(
          pagingModeValue = pagingModeValue!!,
          doublePage = doublePage!!
      )
    }

    // The parameter types are the two fields, then the mask Int and the marker, matching Kotlin's
    // default-argument constructor.
    val localConstructor: Constructor<AiGlobal> = this.constructorRef ?:
        AiGlobal::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
        kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For {"doublePage":true}, mask is 0xfffffffd, so bit 0 stays set and pagingModeValue becomes
    // PageMode.SCROLL.ordinal rather than the placeholder 0.
    return localConstructor.newInstance(
        pagingModeValue,
        doublePage,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AiGlobal?) {
    if (value_ == null) {
      // A null value cannot be written as an object here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pagingModeValue")
    this.intAdapter.toJson(writer, value_.pagingModeValue)

    writer.name("doublePage")
    this.booleanAdapter.toJson(writer, value_.doublePage)

    writer.endObject()
  }
}
