/*
 * Reads and writes AliPayEntity as a JSON object with the keys credential and codeUrl, using
 * Moshi's string adapter for both values. fromJson records in a bit mask which keys appeared. When
 * both keys are present it calls the primary constructor directly. Otherwise it reflectively calls
 * the defaults constructor and caches it in a volatile field so later reads reuse it. toJson
 * writes both keys, in a fixed order.
 */
package com.dorrerix.alipay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AliPayEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AliPayEntity>() {
  /**
   * The order of names sets the index selectName returns: 0 for credential and 1 for codeUrl,
   * which must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credential","codeUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "credential")

  @Volatile
  private var constructorRef: Constructor<AliPayEntity>? = null

  override fun fromJson(reader: JsonReader): AliPayEntity {
    var credential: String? = null
    var codeUrl: String? = null
    // Starts with all bits set. Bit 0 is cleared when credential is read and bit 1 when codeUrl is
    // read, so a bit that stays set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A key that is present with a JSON null throws instead of falling back to the empty
          // default.
          credential = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credential",
              "credential", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          codeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeUrl",
              "codeUrl", reader)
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
    // 0xFFFFFFFC is -4, meaning both low bits were cleared and both fields were read. With only
    // codeUrl present the mask is -3 (bit 0 still set), so the reflective path below supplies the
    // empty default for credential.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with default values are absent, call the primary constructor
      return AliPayEntity(
          credential = credential as String,
          codeUrl = codeUrl as String
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<AliPayEntity> = this.constructorRef ?: AliPayEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // The mask goes in as the defaults bit field, followed by null for the marker parameter.
    return localConstructor.newInstance(
        credential,
        codeUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AliPayEntity?) {
    if (value_ == null) {
      // Nulls are rejected here; the message points to wrapping the adapter with nullSafe() to
      // allow them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credential")
    stringAdapter.toJson(writer, value_.credential)
    writer.name("codeUrl")
    stringAdapter.toJson(writer, value_.codeUrl)
    writer.endObject()
  }

  /**
   * The capacity of 34 matches the length of the built text.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("AliPayEntity").append(')')
  }
}
