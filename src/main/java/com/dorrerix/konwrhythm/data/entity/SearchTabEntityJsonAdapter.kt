/*
 * Reads and writes SearchTabEntity as a JSON object with keys id, name, url and selected, using
 * Moshi's String and Boolean adapters. fromJson takes keys in any order and tracks in a bit mask
 * which ones arrived. It then calls the plain constructor when all four did, and otherwise the
 * Kotlin defaults constructor, looked up once by reflection and cached.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchTabEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchTabEntity>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "url", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<SearchTabEntity>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SearchTabEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchTabEntity {
        var id: String? = null
        var name: String? = null
        var url: String? = null
        // Starts as false, not null, because it is passed by reflection to a primitive boolean
        // parameter, where null would fail; if its bit stays set the value is ignored.
        var selected: Boolean? = false
        // A set bit means the matching parameter was not read and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // Clearing bit 0 marks id as read; a repeated key just overwrites the value. A
                    // JSON null throws rather than reaching the entity.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // url
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // selected
                    selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected", reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 15.inv() is -16, which holds only when bits 0 to 3 were all cleared, so every cast below
        // succeeds.
        return if (mask0 == 15.inv()) {
            SearchTabEntity(
                id = id as String,
                name = name as String,
                url = url as String,
                selected = selected as Boolean
            )
        } else {
            // Some parameters keep their defaults, so go through the synthetic defaults constructor.
            val constructorRef = this.constructorRef ?: SearchTabEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: with only id and name present the mask is -4, leaving bits 2 and 3 set, so
            // url and selected take the class defaults and the null and false passed here are
            // ignored.
            constructorRef.newInstance(
                id,
                name,
                url,
                selected,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchTabEntity?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }
}
