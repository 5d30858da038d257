/*
 * Converts MarkEntity to and from a JSON object with three keys. fromJson decodes each recognized
 * key with the list adapter or the string adapter, and clears that key's bit in a mask. When the
 * object ends, the mask decides the call: if all three keys were seen it calls the constructor
 * directly, and otherwise it makes a reflective call to the defaults constructor, which is cached
 * in constructorRef.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JsonAdapter for [MarkEntity].
 */
class MarkEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkEntity>() {
    /**
     * The indices here match the when branches in fromJson: 0 is textList, 1 is paintFilePath and
     * 2 is textFilePath, while selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textList", "paintFilePath",
            "textFilePath")

    private val textListAdapter: JsonAdapter<List<MarkTextEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MarkTextEntity::class.java),
            emptySet(), "textList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "paintFilePath")

    /**
     * Concurrent first calls may each do the lookup and store the result; the constructors they
     * find are equivalent, so either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<MarkEntity>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MarkEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): MarkEntity {
        var textList: List<MarkTextEntity>? = null
        var paintFilePath: String? = null
        var textFilePath: String? = null
        // Every bit starts set, and bit n is cleared when the key at option index n is read, so a
        // bit still set at the end marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default, and a
                    // repeated key is decoded again so the later value wins.
                    textList = textListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textList", "textList", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paintFilePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paintFilePath", "paintFilePath", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    textFilePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textFilePath", "textFilePath", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is the mask with only the low three bits cleared, which means all keys were
        // present. With only textList read, the mask is 0xfffffffe, so the reflective branch runs
        // and both string fields take their declared defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MarkEntity(
                textList = textList as List<MarkTextEntity>,
                paintFilePath = paintFilePath as String,
                textFilePath = textFilePath as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                MarkEntity::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                textList,
                paintFilePath,
                textFilePath,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MarkEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textList")
        textListAdapter.toJson(writer, value_.textList)
        writer.name("paintFilePath")
        stringAdapter.toJson(writer, value_.paintFilePath)
        writer.name("textFilePath")
        stringAdapter.toJson(writer, value_.textFilePath)
        writer.endObject()
    }
}
