/*
 * Converts PdfProfile to and from a JSON object with keys pageInfo, showMarker, bpm and tempo. The
 * nested pageInfo and tempo objects go to the adapters Moshi resolves for PdfPageInfo and Tempo,
 * while the scalar fields use primitive adapters. fromJson tracks the four keys in a bit mask and
 * falls back to the synthetic default-argument constructor when any key is missing. toJson writes
 * all four keys and nests the two objects.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdfProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PdfProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageInfo", "showMarker", "bpm",
        "tempo")

    /**
     * Moshi supplies the adapter it finds for PdfPageInfo, so nested objects are parsed by that
     * class's own rules and defaults.
     */
    private val pageInfoAdapter: JsonAdapter<PdfPageInfo> = moshi.adapter(PdfPageInfo::class.java,
        emptySet(), "pageInfo")

    private val showMarkerAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "showMarker")

    private val bpmAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "bpm")

    private val tempoAdapter: JsonAdapter<Tempo> = moshi.adapter(Tempo::class.java, emptySet(),
        "tempo")

    @Volatile
    private var constructorRef: Constructor<PdfProfile>? = null

    override fun fromJson(reader: JsonReader): PdfProfile {
        // pageInfo and tempo start as null rather than as default instances; a missing key leaves
        // them null, and the synthetic constructor then builds PdfPageInfo() and Tempo() in their
        // place.
        var pageInfo: PdfPageInfo? = null
        var showMarker: Boolean? = false
        var bpm: Int? = 0
        var tempo: Tempo? = null
        // Bits 0 to 3 track pageInfo, showMarker, bpm and tempo in that order; clearing all four
        // gives 0xfffffff0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageInfo", "pageInfo", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    showMarker = showMarkerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showMarker", "showMarker", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bpm = bpmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bpm", "bpm",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tempo = tempoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempo",
                        "tempo", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were read, so the primary constructor can be used directly
        if (mask0 == 0xfffffff0.toInt()) {
            // The casts cannot fail here, because the full mask shows that both objects were read
            // and null was rejected on reading.
            return PdfProfile(
                pageInfo = pageInfo as PdfPageInfo,
                showMarker = showMarker!!,
                bpm = bpm!!,
                tempo = tempo as Tempo
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter types must match PdfProfile's declared order, followed by the mask
                // int and the marker type.
                constructor = PdfProfile::class.java.getDeclaredConstructor(PdfPageInfo::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Tempo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // For {"bpm":120} the mask is 0xfffffffb: only bit 2 is cleared, so bpm is 120 while
            // pageInfo becomes PdfPageInfo(), showMarker true and tempo Tempo(), the defaults
            // PdfProfile declares.
            return constructor.newInstance(pageInfo, showMarker, bpm, tempo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PdfProfile?) {
        // Null input throws; nullSafe() is needed to write a null profile as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("showMarker")
        showMarkerAdapter.toJson(writer, value.showMarker)
        writer.name("bpm")
        bpmAdapter.toJson(writer, value.bpm)
        writer.name("tempo")
        tempoAdapter.toJson(writer, value.tempo)
        writer.endObject()
    }

    /**
     * 32 is the exact length of GeneratedJsonAdapter(PdfProfile).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PdfProfile").append(')')
    }
}
