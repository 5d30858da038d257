/*
 * Reads and writes PracticeStatsEntity as a JSON object with days and practiceTime. Each name read
 * clears its bit in a mask, and the cached defaults constructor fills in any property the JSON
 * left out.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION_ERROR")
class PracticeStatsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PracticeStatsEntity>() {
    /**
     * Index 0 maps to bit 0 (days) and index 1 to bit 1 (practiceTime); keep this order in step
     * with fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("days", "practiceTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "days")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "practiceTime")

    @Volatile
    private var constructorRef: Constructor<PracticeStatsEntity>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PracticeStatsEntity").append(')') }

    override fun fromJson(reader: JsonReader): PracticeStatsEntity {
        var days: Int? = 0
        var practiceTime: Long? = 0L
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values are skipped.
                    reader.skipValue()
                }
                0 -> {
                    days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
                            reader)
                    // Example: {"days":3} clears only bit 0, leaving mask 0xfffffffe, so
                    // practiceTime falls back to 0L. A JSON null for either name throws instead.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    practiceTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "practiceTime", "practiceTime", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Looked up with Int, Long, the Int mask and the marker type, matching the two properties
        // in declaration order; the result is cached after the first call.
        val localConstructor = this.constructorRef ?:
            PracticeStatsEntity::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
                kotlin.Long::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            days,
            practiceTime,
            mask,
            null
        )
    }

    /**
     * Null is rejected, and both fields are always written, even at their zero defaults.
     */
    override fun toJson(writer: JsonWriter, value: PracticeStatsEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        intAdapter.toJson(writer, value.days)
        writer.name("practiceTime")
        longAdapter.toJson(writer, value.practiceTime)
        writer.endObject()
    }
}
