/*
 * Converts Tempo to and from a JSON object with keys beatsCount and note, both integers handled by
 * one shared intAdapter. fromJson marks each key it finds in a mask and uses the plain constructor
 * only when both appeared. Otherwise, the cached synthetic constructor supplies Tempo's default of
 * 4 for any missing key. toJson writes both keys every time.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TempoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tempo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("beatsCount", "note")

    /**
     * One adapter serves both keys, since both have the primitive Int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "beatsCount")

    @Volatile
    private var constructorRef: Constructor<Tempo>? = null

    override fun fromJson(reader: JsonReader): Tempo {
        // A zero placeholder is never returned for a missing key; the mask bit that stays set
        // swaps in the default of 4.
        var beatsCount: Int? = 0
        var note: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    beatsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "beatsCount", "beatsCount", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for note throws here, just as it does for beatsCount.
                    note = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were read, so the primary constructor can be used directly
        if (mask0 == 0xfffffffc.toInt()) {
            return Tempo(
                beatsCount = beatsCount!!,
                note = note!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = Tempo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // For {"note":8} the mask is 0xfffffffd, so bit 0 stays set and the result is
            // Tempo(beatsCount = 4, note = 8).
            return constructor.newInstance(beatsCount, note, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Tempo?) {
        // Rejects null; callers that need JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beatsCount")
        intAdapter.toJson(writer, value.beatsCount)
        writer.name("note")
        intAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    /**
     * 27 is the exact length of GeneratedJsonAdapter(Tempo).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Tempo").append(')')
    }
}
