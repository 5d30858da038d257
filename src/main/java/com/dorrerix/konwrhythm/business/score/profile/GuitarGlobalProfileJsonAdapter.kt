/*
 * Converts GuitarGlobalProfile to and from a JSON object holding one chord number. Unknown keys
 * are skipped and an explicit null throws. If chord is absent, the default-argument constructor is
 * invoked by reflection, so chord falls back to 1.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 吉他 节奏 设置适配器
 */
class GuitarGlobalProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GuitarGlobalProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chord")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "chord")

  @Volatile
  private var constructorRef: Constructor<GuitarGlobalProfile>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GuitarGlobalProfile")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): GuitarGlobalProfile {
    // This placeholder 0 is never kept when the key is missing, because the mask then tells the
    // constructor to use the default of 1.
    var chord: Long? = 0L
    // Only bit 0 is used, and it is cleared when chord is read.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          chord = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chord", "chord",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so chord was present and the plain constructor can be
    // used.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set
      return GuitarGlobalProfile(
            chord = chord!!)
    }

    // The signature is (Long chord, Int mask, marker). It is looked up once and then reused from
    // constructorRef.
    val localConstructor: Constructor<GuitarGlobalProfile> =
        this.constructorRef ?:
        GuitarGlobalProfile::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType,
        kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // For {} the mask stays -1, and the result has chord = 1.
    return localConstructor.newInstance(
        chord,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GuitarGlobalProfile?) {
    if (value_ == null) {
      // A null value cannot be written as an object here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("chord")
    this.longAdapter.toJson(writer, value_.chord)

    writer.endObject()
  }
}
