/*
 * Converts SearchCollectionResponse to and from a JSON object with the keys "list" and "hasNext".
 * The list is delegated to a parameterized List adapter, and the flag is delegated to Moshi's
 * primitive boolean adapter. fromJson skips unknown keys, rejects explicit nulls and tracks which
 * keys were seen in a bitmask. It then calls the cached default-argument constructor so missing
 * keys get their declared defaults. toJson always writes both keys in the same order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCollectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchCollectionResponse>() {
    @Volatile
    private var constructorRef: Constructor<SearchCollectionResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list", "hasNext")

    private val listOfSearchCollectionEntityAdapter: JsonAdapter<List<SearchCollectionEntity>> =
        moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchCollectionEntity::class.java),
        emptySet(),
        "list"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasNext")

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("SearchCollectionResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): SearchCollectionResponse {
        var list: List<SearchCollectionEntity>? = null
        // False is only a placeholder for the primitive parameter; while bit 1 of the mask stays
        // set, the constructor ignores it and applies the declared default.
        var hasNext: Boolean = false
        // Example: with only "list" present, -1 and 0xfffffffe gives -2. Bit 1 remains set, so
        // hasNext takes its default of false and list uses the parsed value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfSearchCollectionEntityAdapter.fromJson(reader)
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // The result goes into a separate local so hasNext itself can stay a non-null
                    // primitive.
                    val readHasNext = booleanAdapter.fromJson(reader)
                    if (readHasNext == null) {
                        throw Util.unexpectedNull("hasNext", "hasNext", reader)
                    }
                    hasNext = readHasNext
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor takes list, hasNext, the mask and a DefaultConstructorMarker slot, which
        // is passed as null.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SearchCollectionResponse> = this.constructorRef ?:
                SearchCollectionResponse::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            list,
            hasNext,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchCollectionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfSearchCollectionEntityAdapter.toJson(writer, value.list)
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.endObject()
    }
}
