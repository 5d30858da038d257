/*
 * Converts PractiseEntity to and from a JSON object with seven named properties. Reading matches
 * each name against a fixed options table and decodes its value with a shared Long or String
 * adapter. It clears one mask bit per property found, and the final mask picks between the primary
 * constructor and a defaults constructor that is found by reflection and cached. Writing emits all
 * seven properties in a fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PractiseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PractiseEntity>() {
    /**
     * The order of these names fixes the index selectName returns, so it must match the when
     * branches and mask bits in fromJson: index 0 is bit 1, and index 6 is bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cts", "duration", "id",
        "musicScoreId", "name", "soundRecordingUrl", "realDuration")

    /**
     * This one Long adapter serves cts, duration and realDuration, even though it is requested
     * under the "cts" name.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "cts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Set on the first read that lacks a property; volatile so other threads see the cached
     * constructor, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PractiseEntity>? = null

    /**
     * The capacity 36 is exactly the length of "GeneratedJsonAdapter(PractiseEntity)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PractiseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PractiseEntity {
        // For a missing property these starting values are passed along but ignored, because its
        // mask bit stays set and the declared default is used instead.
        var cts: Long = 0L
        var duration: Long = 0L
        var id: String? = null
        var musicScoreId: String? = null
        var name: String? = null
        var soundRecordingUrl: String? = null
        var realDuration: Long = 0L
        // Each bit is cleared once the matching property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default.
                    cts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cts", "cts",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    duration = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("duration", "duration", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    musicScoreId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("musicScoreId", "musicScoreId", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    soundRecordingUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("soundRecordingUrl", "soundRecordingUrl", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    realDuration = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("realDuration", "realDuration", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all seven low bits cleared, -1 becomes -128 (0xFFFFFF80); if only realDuration is
        // absent, bit 0x40 stays set, the mask is -64, and the reflective path below runs.
        if (mask0 == -128) {
            // Every property was present, so the primary constructor can be called directly.
            return PractiseEntity(
                cts = cts,
                duration = duration,
                id = id as String,
                musicScoreId = musicScoreId as String,
                name = name as String,
                soundRecordingUrl = soundRecordingUrl as String,
                realDuration = realDuration
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<PractiseEntity> = this.constructorRef
            ?: PractiseEntity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Bits still set in the mask tell the synthetic constructor which parameters take their
        // declared defaults, and null fills the trailing marker slot.
        return localConstructor.newInstance(cts, duration, id, musicScoreId, name,
            soundRecordingUrl, realDuration, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PractiseEntity?) {
        // Nulls are refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including values equal to their defaults, in the same order
        // as the options table.
        writer.beginObject()
        writer.name("cts")
        longAdapter.toJson(writer, value.cts)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("musicScoreId")
        stringAdapter.toJson(writer, value.musicScoreId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("soundRecordingUrl")
        stringAdapter.toJson(writer, value.soundRecordingUrl)
        writer.name("realDuration")
        longAdapter.toJson(writer, value.realDuration)
        writer.endObject()
    }
}
