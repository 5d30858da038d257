/*
 * Converts ScorePositionEntity to and from a JSON object with the keys "position" and
 * "offsetPercent". Reading matches each name against a prebuilt options table. Known values are
 * parsed with primitive Moshi adapters, and a bit mask records which fields were present; unknown
 * names are skipped. The object is then built through Kotlin's default-argument constructor with
 * that mask, so absent fields take their declared defaults. Writing always emits both keys in the
 * same order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ScorePositionEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ScorePositionEntity>() {
    /**
     * The index order here fixes the selectName results 0 and 1 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position",
            "offsetPercent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "position")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "offsetPercent")

    @Volatile
    private var constructorRef: Constructor<ScorePositionEntity>? = null

    /**
     * The capacity of 41 equals the label's length: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ScorePositionEntity").append(')')
    }
    override fun fromJson(reader: JsonReader): ScorePositionEntity {
        reader.beginObject()
        var position = 0
        var offsetPercent = 0f
        // A set bit tells the constructor to use that parameter's default, and reading a field
        // clears its bit. For example, with only offsetPercent present the mask is -1 and
        // 0xfffffffd, so bit 0 stays set and position becomes 0.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of falling back to the default.
                    position = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("position", "position", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    offsetPercent = floatAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("offsetPercent", "offsetPercent",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective lookup happens on first use, and the volatile field keeps the result for
        // later calls.
        val localConstructor: Constructor<ScorePositionEntity> =
                this.constructorRef ?:
                ScorePositionEntity::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the default-argument constructor
        // signature requires.
        return localConstructor.newInstance(position, offsetPercent,
                mask0, null)
    }

    override fun toJson(
            writer: JsonWriter,
            value: ScorePositionEntity?
    ) {
        // Null values must go through nullSafe(), since the written object always carries both
        // keys.
        if(value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("offsetPercent")
        floatAdapter.toJson(writer, value.offsetPercent)
        writer.endObject()
    }
}
