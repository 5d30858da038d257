/*
 * Converts MusicInstrumentEntity to and from a JSON object with the keys default, name, id and
 * selected. fromJson matches each key by its index in options and reads its value with the shared
 * Boolean or String adapter. It clears that field's bit in a mask, then builds the entity through
 * Kotlin's default-argument constructor, which is found by reflection once and cached in
 * constructorRef. toJson writes all four keys in a fixed order. Unknown keys are skipped, but an
 * explicit JSON null for a known key throws.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @Description 乐器实体的moshi生成适配器
 */
class MusicInstrumentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MusicInstrumentEntity>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default", "name", "id", "selected")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "default"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * Volatile makes a cached constructor visible to other threads; if two threads race, both do
     * the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MusicInstrumentEntity>? = null

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("MusicInstrumentEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MusicInstrumentEntity {
        var default: Boolean = false
        var name: String? = null
        var id: String? = null
        var selected: Boolean = false
        // Each set bit tells the constructor to use the declared default for that parameter: bit 0
        // is default, bit 1 name, bit 2 id, bit 3 selected. If the JSON has only name and id,
        // mask0 ends as 0xfffffff9, so default and selected get their declared defaults, not these
        // local false values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    default = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("default", "default", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    selected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selected", "selected", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // For an unknown key, both the name and the value must be consumed so that the
                    // next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<MusicInstrumentEntity> =
            constructorRef ?: MusicInstrumentEntity::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Arguments follow the constructor's parameter order, and the final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            default,
            name,
            id,
            selected,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MusicInstrumentEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
}
