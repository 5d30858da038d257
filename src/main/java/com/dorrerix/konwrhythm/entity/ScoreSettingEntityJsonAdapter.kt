/*
 * Converts ScoreSettingEntity to and from a JSON object with the keys position, showMarker, bpm
 * and tempo. Reading walks the names and parses each known value with a per-type adapter; nested
 * position and tempo objects are delegated to the adapters Moshi supplies for those classes. Each
 * field read clears one bit in a mask, and the mask goes to Kotlin's default-argument constructor
 * so missing keys take their declared defaults. That constructor is looked up reflectively once
 * and cached in a volatile field. Writing always emits all four keys in the same order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ScoreSettingEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ScoreSettingEntity>() {
    /**
     * These positions 0 to 3 are the cases fromJson switches on and the bits it clears.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("position", "showMarker", "bpm", "tempo")

    private val scorePositionEntityAdapter: JsonAdapter<ScorePositionEntity> =
            moshi.adapter<ScorePositionEntity>(ScorePositionEntity::class.java, emptySet(),
                    "position")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "showMarker")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "bpm")

    private val tempoAdapter: JsonAdapter<Tempo> = moshi.adapter<Tempo>(Tempo::class.java,
            emptySet(), "tempo")

    @Volatile
    private var constructorRef: Constructor<ScoreSettingEntity>? = null

    /**
     * The capacity of 40 equals the label's length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ScoreSettingEntity").append(')')
    }
    override fun fromJson(reader: JsonReader): ScoreSettingEntity {
        reader.beginObject()
        var position: ScorePositionEntity? = null
        // These starting values matter only for fields that are read. An absent showMarker keeps
        // its bit set, so the constructor substitutes true, not this false.
        var showMarker = false
        var bpm = 0
        var tempo: Tempo? = null
        // Bits 0 to 3 stand for position, showMarker, bpm and tempo. For example, {"bpm":120}
        // leaves -1 and 0xfffffffb, so only bit 2 is cleared; position becomes
        // ScorePositionEntity(), showMarker becomes true and tempo becomes Tempo().
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws instead of using the default, so callers must
                    // omit a key rather than null it.
                    position = scorePositionEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("position", "position",
                                    reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    showMarker = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showMarker", "showMarker",
                                    reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bpm = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bpm", "bpm", reader)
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
        // The parameter types must match the constructor's order: the four fields, then the mask
        // int, then the marker.
        val localConstructor: Constructor<ScoreSettingEntity> =
                this.constructorRef ?:
                ScoreSettingEntity::class.java.getDeclaredConstructor(
                        ScorePositionEntity::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Tempo::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The nulls passed for an absent position or tempo are replaced by the defaults, because
        // their mask bits are still set.
        return localConstructor.newInstance(position, showMarker,
                bpm, tempo, mask0, null)
    }

    override fun toJson(
            writer: JsonWriter,
            value: ScoreSettingEntity?
    ) {
        // Null values must go through nullSafe(), since every written object carries all four
        // keys.
        if(value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        scorePositionEntityAdapter.toJson(writer, value.position)
        writer.name("showMarker")
        booleanAdapter.toJson(writer, value.showMarker)
        writer.name("bpm")
        intAdapter.toJson(writer, value.bpm)
        writer.name("tempo")
        // Tempo's serialized form is decided entirely by tempoAdapter.
        tempoAdapter.toJson(writer, value.tempo)
        writer.endObject()
    }
}
