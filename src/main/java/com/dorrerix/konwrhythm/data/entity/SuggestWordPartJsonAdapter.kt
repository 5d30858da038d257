/*
 * Maps SuggestWordPart to and from a JSON object with keys highlight and word. fromJson clears
 * mask bit 0 or 1 as each key is read. With both present it calls the plain constructor, otherwise
 * the reflective defaults constructor, cached after the first lookup. toJson writes highlight then
 * word.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestWordPartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestWordPart>() {
    /**
     * Order sets selectName results: highlight 0, word 1, matching the when branches and mask bits
     * 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("highlight",
        "word")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "highlight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "word")

    @Volatile
    private var constructorRef: Constructor<SuggestWordPart>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SuggestWordPart").append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestWordPart {
        // False rather than null because it goes to a primitive boolean parameter via reflection;
        // it is unused when its bit stays set.
        var highlight: Boolean? = false
        var word: String? = null
        // A set bit means the matching parameter was not read and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // highlight
                    highlight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight", "highlight", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // word
                    word = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("word",
                        "word", reader)
                    // A JSON null for word throws above, so word is never null once bit 1 is
                    // cleared.
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 3.inv() is -4, so this holds only when both keys were read.
        return if (mask0 == 3.inv()) {
            SuggestWordPart(
                highlight = highlight as Boolean,
                word = word as String
            )
        } else {
            // Some parameters keep their defaults, so go through the synthetic defaults constructor.
            val constructorRef = this.constructorRef ?: SuggestWordPart::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with only word gives mask -3, bit 0 still set, so highlight takes its
            // default false.
            constructorRef.newInstance(
                highlight,
                word,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SuggestWordPart?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Both keys are written every time, in this order.
        writer.beginObject()
        writer.name("highlight")
        booleanAdapter.toJson(writer, value.highlight)
        writer.name("word")
        stringAdapter.toJson(writer, value.word)
        writer.endObject()
    }
}
