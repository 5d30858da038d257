/*
 * Converts between a JSON object and a MusicInstrumentEntity. fromJson reads the four known keys
 * with shared Boolean and String adapters and clears one mask bit for each key found. If all four
 * keys appear, it builds the object directly; otherwise it passes the mask to Kotlin's
 * default-arguments constructor so that the data class defaults fill the gaps. toJson always
 * writes all four properties.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MusicInstrumentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MusicInstrumentEntity>() {

    /**
     * The position in this list is the index selectName returns, and it also picks the mask bit
     * cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default", "name", "id", "selected")

    /**
     * Shared by default and selected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "default")

    /**
     * Shared by name and id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Looked up reflectively once and then reused; a race between threads can only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MusicInstrumentEntity>? = null

    override fun fromJson(reader: JsonReader): MusicInstrumentEntity {
        // The JSON key default is held in defaultFlag; the property on the entity keeps the name
        // default.
        var defaultFlag: Boolean? = false
        var name: String? = null
        var id: String? = null
        var selected: Boolean? = false
        // Starts with every bit set; a bit that is still set at the end marks a missing key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1, and their value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of using the default of false.
                    defaultFlag = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("default", "default", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    selected = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("selected", "selected", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys were present.
        if (mask == -16) {
            return MusicInstrumentEntity(
                defaultFlag!!,
                name as String,
                id as String,
                selected!!
            )
        }
        // Example: JSON with only name gives mask -1 and ~2 = -3, so default and selected become
        // false and id becomes the empty string.
        val localConstructor = constructorRef ?: MusicInstrumentEntity::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            defaultFlag,
            name,
            id,
            selected,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MusicInstrumentEntity?) {
        // Null is rejected; wrap the adapter with nullSafe to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the string built here.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MusicInstrumentEntity").append(')')
    }
}
