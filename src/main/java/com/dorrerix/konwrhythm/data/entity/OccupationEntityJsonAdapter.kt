/*
 * Converts between a JSON object and an OccupationEntity. fromJson reads id, name and selected
 * with one child adapter per type and clears one mask bit for each key found. If all three keys
 * appear, it uses the plain constructor; otherwise it uses the default-arguments constructor,
 * which it finds reflectively and caches. toJson writes all three properties in a fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OccupationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OccupationEntity>() {

    /**
     * The index of each key here matches both the branch in fromJson and the mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "selected")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<OccupationEntity>? = null

    override fun fromJson(reader: JsonReader): OccupationEntity {
        // These placeholders are ignored for any parameter whose mask bit stays set.
        var id: Int? = 0
        var name: String? = null
        var selected: Boolean? = false
        // Bit 0 is id, bit 1 is name and bit 2 is selected; each stays set while its key is
        // unseen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the table give -1 and are skipped with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id throws; only an absent key gets the default.
                    id = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    selected = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("selected", "selected", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so every key was read.
        if (mask == -8) {
            return OccupationEntity(
                id!!,
                name as String,
                selected!!
            )
        }
        // Example: JSON with only id gives mask -2, so name becomes the empty string and selected
        // becomes false.
        val localConstructor = constructorRef ?: OccupationEntity::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            id,
            name,
            selected,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OccupationEntity?) {
        // Null is rejected here; wrap the adapter with nullSafe if needed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the string built here.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OccupationEntity").append(')')
    }
}
