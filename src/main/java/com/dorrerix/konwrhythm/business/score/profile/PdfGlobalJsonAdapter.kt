/*
 * Converts PdfGlobal to and from a JSON object with keys pagingModeValue and isSinglePage.
 * fromJson reads each known key, clearing that key's bit in a mask. It then builds the object with
 * the plain constructor when both keys appeared. Otherwise it uses Kotlin's synthetic
 * default-argument constructor, which is looked up once and cached in constructorRef. toJson
 * writes both keys in a fixed order.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdfGlobalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PdfGlobal>() {
    /**
     * selectName returns 0 for pagingModeValue and 1 for isSinglePage, matching the when branches
     * and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagingModeValue", "isSinglePage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "pagingModeValue")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSinglePage")

    @Volatile
    private var constructorRef: Constructor<PdfGlobal>? = null

    override fun fromJson(reader: JsonReader): PdfGlobal {
        var pagingModeValue: Int? = 0
        var isSinglePage: Boolean? = false
        // All bits start set; bit 0 stands for pagingModeValue and bit 1 for isSinglePage, and a
        // bit still set means that property takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws, naming the key and path, rather than taking
                    // the default.
                    pagingModeValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pagingModeValue", "pagingModeValue", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isSinglePage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSinglePage", "isSinglePage", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were read, so the primary constructor can be used directly
        if (mask0 == 0xfffffffc.toInt()) {
            return PdfGlobal(
                pagingModeValue = pagingModeValue!!,
                isSinglePage = isSinglePage!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = PdfGlobal::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // For {"isSinglePage":true} the mask ends as 0xfffffffd; bit 0 stays set, so the
            // placeholder 0 is ignored and PdfGlobal's own default for pagingModeValue applies.
            return constructor.newInstance(pagingModeValue, isSinglePage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PdfGlobal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagingModeValue")
        intAdapter.toJson(writer, value.pagingModeValue)
        writer.name("isSinglePage")
        booleanAdapter.toJson(writer, value.isSinglePage)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(PdfGlobal).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PdfGlobal").append(')')
    }
}
