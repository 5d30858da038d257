/*
 * Converts PdfPageInfo to and from a JSON object with keys position and offsetPercent. fromJson
 * records in a bit mask which keys appeared. When one is missing, it calls the cached synthetic
 * constructor so that PdfPageInfo's defaults of 0 and 0.0f fill the gap. toJson always writes both
 * keys, even when they equal the defaults.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdfPageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PdfPageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position", "offsetPercent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "position")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "offsetPercent")

    @Volatile
    private var constructorRef: Constructor<PdfPageInfo>? = null

    override fun fromJson(reader: JsonReader): PdfPageInfo {
        // These are placeholders only; when a key is absent, its mask bit stays set and the
        // constructor replaces the placeholder with the declared default.
        var position: Int? = 0
        var offsetPercent: Float? = 0.0f
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is position and 1 is offsetPercent, the order given to Options.of above; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    offsetPercent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offsetPercent", "offsetPercent", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were read, so the primary constructor can be used directly
        if (mask0 == 0xfffffffc.toInt()) {
            return PdfPageInfo(
                position = position!!,
                offsetPercent = offsetPercent!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // Looks up the Kotlin-generated constructor that takes both values plus an int
                // mask and a marker; the trailing null passed below fills the marker slot.
                constructor = PdfPageInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // For {"position":3} the mask is 0xfffffffd, so position becomes 3 and offsetPercent
            // takes its default of 0.0f.
            return constructor.newInstance(position, offsetPercent, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PdfPageInfo?) {
        // Null input is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("offsetPercent")
        floatAdapter.toJson(writer, value.offsetPercent)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(PdfPageInfo).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PdfPageInfo").append(')')
    }
}
