/*
 * Converts QRCodePayEntity to and from a JSON object with the keys cost, goodsName and success.
 * fromJson accepts the keys in any order and skips unknown ones. It records which fields were read
 * in a bit mask, then calls either the primary constructor or a reflective defaults constructor,
 * so absent fields take their declared defaults. toJson always writes all three keys in a fixed
 * order. The options table, the mask bits and the constructor's parameter order must stay aligned.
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
 * pd JsonAdapter for [QRCodePayEntity].
 */
public class QRCodePayEntityJsonAdapter(moshi: Moshi) : JsonAdapter<QRCodePayEntity>() {
  /**
   * Each name's position here is the index selectName returns, so it must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cost", "goodsName", "success")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cost")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "goodsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  @Volatile
  private var constructorRef: Constructor<QRCodePayEntity>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("QRCodePayEntity").append(')')
      }

  override fun fromJson(reader: JsonReader): QRCodePayEntity {
    // These are primitive placeholders because the defaults constructor takes int and boolean, so
    // null could not be passed; their values are ignored while the matching mask bit stays set.
    var cost: Int? = 0
    var goodsName: String? = null
    var success: Boolean? = false
    // All bits start set, and each field read clears its own bit: cost is bit 0, goodsName is bit
    // 1 and success is bit 2.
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
          cost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          goodsName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsName",
              "goodsName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // When all three fields are read, only the upper bits remain, giving 0xfffffff8. For example,
    // a body with only cost gives 0xfffffffe, so the else branch runs and goodsName and success
    // fall back to an empty string and false.
    if (mask0 == 0xfffffff8.toInt()) {
      return QRCodePayEntity(
        cost = cost!!,
        goodsName = goodsName!!,
        success = success!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          QRCodePayEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        cost,
        goodsName,
        success,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QRCodePayEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cost")
    intAdapter.toJson(writer, value_.cost)
    writer.name("goodsName")
    stringAdapter.toJson(writer, value_.goodsName)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
