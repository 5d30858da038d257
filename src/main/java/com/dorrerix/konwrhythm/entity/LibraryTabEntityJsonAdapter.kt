/*
 * Converts LibraryTabEntity to and from a JSON object with keys id and tagName, using one String
 * adapter for both values. fromJson reads keys in any order, skips unknown ones, and rejects a
 * JSON null for either key. It records which keys appeared in a bit mask, then builds the entity
 * through a cached defaults constructor, so absent keys take the class defaults. toJson writes
 * both keys every time.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LibraryTabEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LibraryTabEntity>() {
    /**
     * Key order matters: selectName returns the position in this list, 0 for id and 1 for tagName,
     * which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tagName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<LibraryTabEntity>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("LibraryTabEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LibraryTabEntity {
        var id: String? = null
        var tagName: String? = null

        // Starts with every bit set, meaning every parameter takes its default; bit 0 stands for
        // id and bit 1 for tagName.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tagName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName",
                        "tagName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor is looked up once and cached.
        val localConstructor: Constructor<LibraryTabEntity> = this.constructorRef
            ?: LibraryTabEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes the mask and a null marker to the defaults constructor. For example, with only
        // tagName in the JSON the mask is 0xfffffffd, so bit 0 stays set and id takes its default.
        return localConstructor.newInstance(
            id,
            tagName,
            mask0,
            null
        )
    }

    /**
     * Writes id before tagName, whatever order the keys had when the entity was read.
     */
    override fun toJson(writer: JsonWriter, value: LibraryTabEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("tagName")
        this.stringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }
}
