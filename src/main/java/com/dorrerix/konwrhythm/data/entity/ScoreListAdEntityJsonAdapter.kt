/*
 * Converts ScoreListAdEntity to and from a JSON object. fromJson matches each name against
 * options, reads the value through the delegate adapter for its type, and clears one bit in mask0
 * for each field it finds. When all three fields are present it calls the constructor directly;
 * otherwise it calls the synthetic defaults constructor, found by reflection and cached in
 * constructorRef, so absent keys take the data class defaults. toJson always writes all three
 * keys.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreListAdEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoreListAdEntity>() {
    /**
     * The order fixes the indexes selectName returns, 0 for image through 2 for pos, and the when
     * branches rely on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image",
        "libScoreIds", "pos")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "libScoreIds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pos")

    @Volatile
    private var constructorRef: Constructor<ScoreListAdEntity>? = null

    override fun fromJson(reader: JsonReader): ScoreListAdEntity {
        // Bit i stays set while parameter i is unread; with only image and pos read, -1 and ~1 and
        // ~4 gives 0xfffffffa, which leaves bit 1 set so libScoreIds takes its default.
        var mask0 = -1
        var image: String? = null
        var libScoreIds: List<String>? = null
        // Starts at 0 rather than null because the defaults constructor takes a primitive int; the
        // value is ignored while bit 2 is set.
        var pos: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here instead of falling back to the default.
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                    // Clear the bit of a property that was read
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    libScoreIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("libScoreIds", "libScoreIds", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos", "pos",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ScoreListAdEntity(
                image = image as String,
                libScoreIds = libScoreIds as List<String>,
                pos = pos!!
          )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ScoreListAdEntity> = this.constructorRef ?: ScoreListAdEntity::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing mask and null marker make the defaults constructor use the declared
            // default for each parameter whose bit is still set.
            return localConstructor.newInstance(
                image,
                libScoreIds,
                pos,
                mask0,
                null
          )
        }
    }

    override fun toJson(writer: JsonWriter, value: ScoreListAdEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("libScoreIds")
        listOfStringAdapter.toJson(writer, value.libScoreIds)
        writer.name("pos")
        intAdapter.toJson(writer, value.pos)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the string built.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ScoreListAdEntity").append(')')
    }
}
