/*
 * Converts SearchCollectionScoreEntity to and from a JSON object with the string keys "id" and
 * "name". fromJson reads the fields in any order, skips unknown keys, throws on explicit nulls and
 * records present keys in a bitmask. The object is then built through the reflectively cached
 * default-argument constructor, so missing keys fall back to declared defaults. toJson writes id
 * then name.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCollectionScoreEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchCollectionScoreEntity>() {
    @Volatile
    private var constructorRef: Constructor<SearchCollectionScoreEntity>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * A single String adapter serves both the id and name keys in fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("SearchCollectionScoreEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): SearchCollectionScoreEntity {
        var id: String? = null
        var name: String? = null
        // For {"id":"a"}, only bit 0 is cleared, giving -2, so name takes its declared default
        // while id is "a".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor's parameters are id, name, the int mask and a marker slot passed as
        // null.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SearchCollectionScoreEntity> = this.constructorRef ?:
                SearchCollectionScoreEntity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            id,
            name,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchCollectionScoreEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
