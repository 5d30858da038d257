/*
 * Reads and writes PractiseEntity JSON with Moshi, matching the seven property names by their
 * position in options. fromJson collects values into locals and clears one bit in mask0 for each
 * property it finds. If every property appeared, it calls the primary constructor. Otherwise it
 * calls the defaults constructor, looked up by reflection once and cached, so Kotlin defaults fill
 * in the missing properties. toJson writes all seven properties in a fixed order.
 */
package com.dorrerix.konwrhythm.record.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PractiseEntityJsonAdapter(

    moshi: Moshi,

    ) : JsonAdapter<PractiseEntity>() {

    /**
     * The order here is the index selectName returns, so the when branches 0 to 6 must keep the
     * same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(

            "cts",

            "duration",

            "id",

            "musicScoreId",

            "name",

            "soundRecordingUrl",

            "realDuration",

            )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(

        Long::class.java,

        emptySet(),

        "cts",

        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(

        String::class.java,

        emptySet(),

        "id",

        )

    @Volatile

    private var constructorRef: Constructor<PractiseEntity>? = null


    override fun fromJson(reader: JsonReader): PractiseEntity {

        var cts = 0L

        var duration = 0L

        var id: String? = null

        var musicScoreId: String? = null

        var name: String? = null

        var soundRecordingUrl: String? = null

        // The 0 here is only a placeholder: when realDuration is absent its bit stays set, and the
        // constructor default of -1 is used instead.
        var realDuration = 0L

        // Each cleared bit marks a property read from JSON; bits still set select the constructor default
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {

                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key gets the default.
                    cts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "cts",

                        "cts",

                        reader

                    )

                    mask0 = mask0 and 0x00000001.inv()

                }

                1 -> {

                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "duration",

                        "duration",

                        reader

                    )

                    mask0 = mask0 and 0x00000002.inv()

                }

                2 -> {

                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "id",

                        "id",

                        reader

                    )

                    mask0 = mask0 and 0x00000004.inv()

                }

                3 -> {

                    musicScoreId =

                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                            "musicScoreId",

                            "musicScoreId",

                            reader

                        )

                    mask0 = mask0 and 0x00000008.inv()

                }

                4 -> {

                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "name",

                        "name",

                        reader

                    )

                    mask0 = mask0 and 0x00000010.inv()

                }

                5 -> {

                    soundRecordingUrl =

                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                            "soundRecordingUrl",

                            "soundRecordingUrl",

                            reader

                        )

                    mask0 = mask0 and 0x00000020.inv()

                }

                6 -> {

                    realDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "realDuration",

                        "realDuration",

                        reader

                    )

                    mask0 = mask0 and 0x00000040.inv()

                }

                -1 -> {

                    // Unknown keys, for which selectName returns -1, are skipped together with
                    // their values.
                    reader.skipName()

                    reader.skipValue()

                }

            }

        }

        reader.endObject()

        // With all seven low bits cleared, -1 becomes 0xffffff80. For example, JSON with only cts
        // and id leaves 0xfffffffa, so the defaults path is taken.
        if (mask0 == 0xffffff80.toInt()) {

            // These casts hold because every string key was present, so none of the string locals
            // is still null.
            return PractiseEntity(
                cts, duration, id as String, musicScoreId as String, name as String, soundRecordingUrl as String, realDuration

                )

        } else {

            val constructor = this.constructorRef ?: PractiseEntity::class.java.getDeclaredConstructor(

                Long::class.javaPrimitiveType,

                Long::class.javaPrimitiveType,

                String::class.java,

                String::class.java,

                String::class.java,

                String::class.java,

                Long::class.javaPrimitiveType,

                Int::class.javaPrimitiveType,

                Util.DEFAULT_CONSTRUCTOR_MARKER

            ).also { this.constructorRef = it }

            val localConstructor = constructor

            // The trailing mask0 tells the defaults constructor which arguments to replace, so the
            // null strings and placeholder longs passed for absent keys are ignored; the final
            // null fills the marker parameter.
            return localConstructor.newInstance(

                cts,

                duration,

                id,

                musicScoreId,

                name,

                soundRecordingUrl,

                realDuration,

                mask0,

                null

            )

        }

    }


    override fun toJson(writer: JsonWriter, value_: PractiseEntity?) {

        if (value_ == null) {

            // Null values are rejected here; a nullable PractiseEntity needs this adapter wrapped
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("cts")

        longAdapter.toJson(writer, value_.cts)

        writer.name("duration")

        longAdapter.toJson(writer, value_.duration)

        writer.name("id")

        stringAdapter.toJson(writer, value_.id)

        writer.name("musicScoreId")

        stringAdapter.toJson(writer, value_.musicScoreId)

        writer.name("name")

        stringAdapter.toJson(writer, value_.name)

        writer.name("soundRecordingUrl")

        stringAdapter.toJson(writer, value_.soundRecordingUrl)

        writer.name("realDuration")

        longAdapter.toJson(writer, value_.realDuration)

        writer.endObject()

    }


    override fun toString(): String = buildString(36) {

        append("GeneratedJsonAdapter(").append("PractiseEntity").append(')')

    }

}
