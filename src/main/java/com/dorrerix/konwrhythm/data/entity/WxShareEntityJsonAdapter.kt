/*
 * Converts WxShareEntity to and from a JSON object with the keys userName, url and qrCodeUrl, all
 * through one String adapter. fromJson records in mask0 which keys appeared and uses the plain
 * constructor only when all three did. Otherwise it calls a cached reflective default-argument
 * constructor, so absent keys get the class defaults.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WxShareEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WxShareEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "url", "qrCodeUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  @Volatile
  private var constructorRef: Constructor<WxShareEntity>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WxShareEntity").append(')') }

  override fun fromJson(reader: JsonReader): WxShareEntity {
    var userName: String? = null
    var url: String? = null
    var qrCodeUrl: String? = null

    // Bit 0 stands for userName, bit 1 for url and bit 2 for qrCodeUrl, matching their order in
    // options; a bit still set after the loop marks a missing key.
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
          // A JSON null throws rather than using the default.
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "userName", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          qrCodeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodeUrl",
              "qrCodeUrl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared. Example: with only url present mask0 is
    // 0xfffffffd, so the else branch lets userName and qrCodeUrl default and ignores the null
    // values passed for them.
    if (mask0 == 0xfffffff8.toInt()) {
      return WxShareEntity(
        userName = userName!!,
        url = url!!,
        qrCodeUrl = qrCodeUrl!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // Looked up once and kept in the volatile field; concurrent first calls just repeat the
      // lookup.
      if (localConstructor == null) {
        localConstructor = WxShareEntity::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        /* p0 = */ userName,
        /* p1 = */ url,
        /* p2 = */ qrCodeUrl,
        /* p3 = */ mask0,
        /* p4 = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WxShareEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("qrCodeUrl")
    stringAdapter.toJson(writer, value_.qrCodeUrl)
    writer.endObject()
  }
}
