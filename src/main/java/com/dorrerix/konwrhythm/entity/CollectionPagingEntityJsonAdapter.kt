/*
 * Converts CollectionPagingEntity to and from a JSON object with "hasNext" and "list", passing
 * list elements to whatever adapter Moshi supplies for CollectionEntity. fromJson records which of
 * the two keys appeared in a bit mask and hands that mask to the entity's default-argument
 * constructor, so missing keys take the class defaults. toJson always writes both keys.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionPagingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionPagingEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "list")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasNext")

    /**
     * The parameterized List<CollectionEntity> type lets Moshi resolve an element adapter, so each
     * element's parsing and errors come from that adapter.
     */
    private val listOfCollectionEntityAdapter: JsonAdapter<List<CollectionEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CollectionEntity::class.java),
        emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<CollectionPagingEntity>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CollectionPagingEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CollectionPagingEntity {
        var hasNext: Boolean? = false
        var list: List<CollectionEntity>? = null
        // Bit 0 tracks hasNext and bit 1 tracks list. Example: {"list": []} clears only bit 1,
        // giving -1 and -3 = -3, so hasNext takes its default of false and list is the empty list
        // that was read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasNext = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasNext", "hasNext", reader)
                    mask = mask and -2
                }
                1 -> {
                    // An explicit JSON null list throws instead of falling back to the empty-list
                    // default; only an absent key gets that default.
                    list = listOfCollectionEntityAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("list", "list", reader)
                    mask = mask and -3
                }
                else -> Unit
            }
        }
        reader.endObject()
        return run {
            @Suppress("VARIABLE_TYPE_MISMATCH_ON_LAMBDA", "DEPRECATION_ERROR")
            var constructorRef = this.constructorRef
                    ?: CollectionPagingEntity::class.java.getDeclaredConstructor(Boolean::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // This requires a constructor taking Boolean, List, Int and the marker, in that order;
            // the null fills the marker slot.
            constructorRef.newInstance(hasNext, list, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CollectionPagingEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("list")
        listOfCollectionEntityAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
