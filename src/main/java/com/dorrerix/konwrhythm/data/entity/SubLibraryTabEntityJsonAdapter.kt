/*
 * Converts SubLibraryTabEntity to and from a JSON object with keys id, tagName, selected, webpage
 * and collection. fromJson reads keys in any order and clears one mask bit per key read. It picks
 * the plain constructor only when all five arrived; otherwise it passes the mask to the Kotlin
 * defaults constructor, found by reflection once and cached in constructorRef. toJson writes every
 * property in declaration order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubLibraryTabEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubLibraryTabEntity>() {
    /**
     * Indices 0 to 4 returned by selectName follow this order and map to mask bits 1, 2, 4, 8 and
     * 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tagName", "selected",
        "webpage", "collection")

    /**
     * Shared by id and tagName; booleanAdapter below serves all three flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<SubLibraryTabEntity>? = null

    /**
     * 41 is exactly the length of the built text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SubLibraryTabEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SubLibraryTabEntity {
        var id: String? = null
        var tagName: String? = null
        // The flags start as false, not null, since they go to primitive boolean parameters of the
        // reflective constructor; values whose bits stay set are not used.
        var selected: Boolean? = false
        var webpage: Boolean? = false
        var collection: Boolean? = false
        // A set bit means the matching parameter was not read and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // tagName
                    tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName",
                        "tagName", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // selected
                    selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // webpage
                    webpage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webpage", "webpage", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // collection
                    collection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection", "collection", reader)
                    mask0 = mask0 and 16.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 31.inv() is -32, reached only when all five bits were cleared.
        return if (mask0 == 31.inv()) {
            SubLibraryTabEntity(
                id = id as String,
                tagName = tagName as String,
                selected = selected as Boolean,
                webpage = webpage as Boolean,
                collection = collection as Boolean
            )
        } else {
            // Some parameters keep their defaults, so go through the synthetic defaults constructor.
            val constructorRef = this.constructorRef ?: SubLibraryTabEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: with only id and collection read the mask is -18, so tagName, selected and
            // webpage (bits 1 to 3) take their declared defaults of empty string and false.
            constructorRef.newInstance(
                id,
                tagName,
                selected,
                webpage,
                collection,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubLibraryTabEntity?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, even at its default value.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("tagName")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("webpage")
        booleanAdapter.toJson(writer, value.webpage)
        writer.name("collection")
        booleanAdapter.toJson(writer, value.collection)
        writer.endObject()
    }
}
