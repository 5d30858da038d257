/*
 * Converts GuitarProfile to and from a JSON object with the keys bpm, beatsCount and notes. Each
 * field read clears its own mask bit, and an explicit null throws. When all three are present, the
 * plain constructor is called. Otherwise the default-argument constructor is called by reflection
 * with the mask, so each missing field gets its Kotlin default. toJson always writes all three
 * keys.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 吉他谱 配置 适配器
 */

class GuitarProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GuitarProfile>() {
  /**
   * selectName returns 0 for bpm, 1 for beatsCount and 2 for notes, following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bpm", "beatsCount", "notes")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "bpm")

  /**
   * This single Long adapter serves both beatsCount and notes.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "beatsCount")

  @Volatile
  private var constructorRef: Constructor<GuitarProfile>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GuitarProfile")
          .append(')')
  }
  override fun fromJson(reader: JsonReader): GuitarProfile {
    var bpm: Double? = 0.0
    var beatsCount: Long? = 0L
    var notes: Long? = 0L
    // Bits 0, 1 and 2 track bpm, beatsCount and notes respectively.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bpm = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bpm", "bpm",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          beatsCount = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beatsCount",
              "beatsCount", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          notes = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits cleared, meaning every field was read.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set
      return GuitarProfile(
            bpm = bpm!!,
            beatsCount = beatsCount!!,
            notes = notes!!)
    }

    // The parameter types are Double, Long, Long, then the mask Int and the marker, in field
    // order.
    val localConstructor: Constructor<GuitarProfile> =
        this.constructorRef ?:
        GuitarProfile::class.java.getDeclaredConstructor(kotlin.Double::class.javaPrimitiveType,
        kotlin.Long::class.javaPrimitiveType, kotlin.Long::class.javaPrimitiveType,
        kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // For {"bpm":120.0}, mask is 0xfffffffe, so beatsCount and notes take their defaults of 0
    // while bpm is 120.0.
    return localConstructor.newInstance(
        bpm,
        beatsCount,
        notes,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GuitarProfile?) {
    // A null value cannot be written as an object here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bpm")
    this.doubleAdapter.toJson(writer, value_.bpm)

    writer.name("beatsCount")
    this.longAdapter.toJson(writer, value_.beatsCount)

    writer.name("notes")
    this.longAdapter.toJson(writer, value_.notes)

    writer.endObject()
  }
}
