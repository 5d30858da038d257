/*
 * Converts MarkTextEntity to and from a JSON object with eleven keys. fromJson reads the keys in
 * any order, decodes each value with the shared String, Int or Float adapter, and clears the mask
 * bit at that key's option index. If the low eleven bits are all cleared at the end, it calls the
 * constructor directly; otherwise the cached defaults constructor fills in the absent properties.
 * toJson writes all eleven keys in declaration order, so its output takes the direct path when it
 * is read back.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JsonAdapter for [MarkTextEntity].
 */
class MarkTextEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkTextEntity>() {
    /**
     * Option indices 0 to 10 follow the constructor's parameter order and double as the bit
     * positions in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "x", "y",
            "width", "height", "cx", "cy", "scale", "rotation", "orientation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    /**
     * One Int adapter and one Float adapter serve every property of their type, and each is
     * resolved once when this adapter is built.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "color")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "x")

    /**
     * This is filled on the first partial object, and later partial objects reuse it so the
     * reflective lookup is not repeated.
     */
    @Volatile
    private var constructorRef: Constructor<MarkTextEntity>? = null

    /**
     * The capacity 36 is the length of GeneratedJsonAdapter(MarkTextEntity), which is 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MarkTextEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): MarkTextEntity {
        // All bits start set, and a bit still set when the object ends marks a property absent
        // from the JSON.
        var mask0 = -1
        var text: String? = null
        var color: Int? = 0
        var x: Float? = 0f
        var y: Float? = 0f
        var width: Int? = 0
        var height: Int? = 0
        var cx: Float? = 0f
        var cy: Float? = 0f
        // These initial values reach a constructor only while their bit is still set, and the
        // defaults constructor then ignores them, so a missing scale yields 1f, not 0f.
        var scale: Float? = 0f
        var rotation: Float? = 0f
        var orientation: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws an error naming the key, instead of using the
                    // default.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                            "color", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                            "width", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                            "height", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    cx = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cx", "cx",
                            reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    cy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cy", "cy",
                            reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    scale = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale",
                            "scale", reader)
                    // Bit 8 (0x100) belongs to scale, and each branch clears exactly the bit at
                    // its own option index.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    rotation = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rotation",
                            "rotation", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    orientation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
                            "orientation", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has only the low eleven bits cleared. For example, JSON with just text and x
        // leaves mask0 = 0xfffffffa, so the reflective branch runs and the nine other properties
        // take their declared defaults.
        return if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MarkTextEntity(
                text = text as String,
                color = color!!,
                x = x!!,
                y = y!!,
                width = width!!,
                height = height!!,
                cx = cx!!,
                cy = cy!!,
                scale = scale!!,
                rotation = rotation!!,
                orientation = orientation!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                MarkTextEntity::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.java, Float::class.java, Float::class.java, Int::class.java,
                    Int::class.java, Float::class.java, Float::class.java, Float::class.java,
                    Float::class.java, Int::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the eleven values, then mask0 and a null marker, matching the
            // thirteen-parameter signature looked up above.
            localConstructor.newInstance(
                text,
                color,
                x,
                y,
                width,
                height,
                cx,
                cy,
                scale,
                rotation,
                orientation,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written, including ones equal to their defaults, and a null value throws,
     * so nullable use needs nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MarkTextEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("color")
        intAdapter.toJson(writer, value_.color)
        writer.name("x")
        floatAdapter.toJson(writer, value_.x)
        writer.name("y")
        floatAdapter.toJson(writer, value_.y)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("cx")
        floatAdapter.toJson(writer, value_.cx)
        writer.name("cy")
        floatAdapter.toJson(writer, value_.cy)
        writer.name("scale")
        floatAdapter.toJson(writer, value_.scale)
        writer.name("rotation")
        floatAdapter.toJson(writer, value_.rotation)
        writer.name("orientation")
        intAdapter.toJson(writer, value_.orientation)
        writer.endObject()
    }
}
