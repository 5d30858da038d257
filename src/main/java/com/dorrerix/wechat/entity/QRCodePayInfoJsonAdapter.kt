/*
 * Converts QRCodePayInfo to and from a JSON object with seven keys, using the same scheme as the
 * other generated adapter. Unknown keys are skipped, fields that are read are tracked in a bit
 * mask, and the result is built either directly or through a cached defaults constructor. price
 * and url have no defaults, so a body lacking either fails with missingProperty on both paths,
 * after the whole object has been consumed. One string adapter serves all six string fields, and
 * toJson always writes every key, defaults included.
 */
package com.dorrerix.wechat.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 # Automatically generated file. DO NOT MODIFY
 *
 * pd JsonAdapter for [QRCodePayInfo].
 */
public class QRCodePayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QRCodePayInfo>() {
  /**
   * selectName returns indices 0 to 6, which map to the when branches; from index 2 up, they also
   * map to mask bits 2 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "url", "title",
      "leaveDialogTitle", "leaveDialogLeft", "leaveDialogRight", "tips")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  /**
   * The "url" argument only labels the lookup; the same adapter also reads and writes title, the
   * three dialog texts and tips.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<QRCodePayInfo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("QRCodePayInfo").append(')')
      }

  override fun fromJson(reader: JsonReader): QRCodePayInfo {
    var price: Double? = null
    var url: String? = null
    var title: String? = null
    var leaveDialogTitle: String? = null
    var leaveDialogLeft: String? = null
    var leaveDialogRight: String? = null
    var tips: String? = null
    // Bits 0 and 1 are never cleared, because price and url have no defaults and are passed
    // explicitly on both paths.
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
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          leaveDialogTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("leaveDialogTitle", "leaveDialogTitle", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          leaveDialogLeft = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("leaveDialogLeft", "leaveDialogLeft", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          leaveDialogRight = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("leaveDialogRight", "leaveDialogRight", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips", "tips", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff83 means all five defaulted fields arrived, clearing bits 2 to 6. For example, a
    // body with only price, url and tips gives 0xffffffbf, so the constructor below fills title
    // and the three dialog texts with their declared defaults.
    if (mask0 == 0xffffff83.toInt()) {
      return QRCodePayInfo(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title!!,
        leaveDialogTitle = leaveDialogTitle!!,
        leaveDialogLeft = leaveDialogLeft!!,
        leaveDialogRight = leaveDialogRight!!,
        tips = tips!!
      )
    } else {
      // Kotlin's synthetic constructor takes the seven fields, then the mask, then a marker
      // argument that is passed as null; the reference is cached after the first lookup.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          QRCodePayInfo::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        price ?: throw Util.missingProperty("price", "price", reader),
        url ?: throw Util.missingProperty("url", "url", reader),
        title,
        leaveDialogTitle,
        leaveDialogLeft,
        leaveDialogRight,
        tips,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QRCodePayInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("leaveDialogTitle")
    stringAdapter.toJson(writer, value_.leaveDialogTitle)
    writer.name("leaveDialogLeft")
    stringAdapter.toJson(writer, value_.leaveDialogLeft)
    writer.name("leaveDialogRight")
    stringAdapter.toJson(writer, value_.leaveDialogRight)
    writer.name("tips")
    stringAdapter.toJson(writer, value_.tips)
    writer.endObject()
  }
}
