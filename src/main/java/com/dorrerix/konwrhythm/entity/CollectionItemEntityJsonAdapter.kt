/*
 * Converts CollectionItemEntity to and from a JSON object with ten named fields, using Boolean,
 * String and Int adapters obtained once from Moshi. fromJson matches each key against a fixed name
 * table and keeps each decoded value in a local. It records which keys appeared in a bit mask,
 * then builds the entity through a cached reflective constructor that fills in declared defaults
 * for keys that never appeared. toJson writes every field back in the same order as the name
 * table.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionItemEntity>() {

    /**
     * Order matters: selectName returns an index into this list, and both the when branch in
     * fromJson and the mask bit that branch clears are keyed to that position ("ai" is 0 and bit
     * 0, "isSelected" is 9 and bit 9).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ai", "coverUrl",
        "hasCollect", "id", "name", "scoreCount", "type", "virtualBackground", "isEdit",
        "isSelected")

    /**
     * One adapter serves all four Boolean fields, since the name passed only labels it;
     * stringAdapter and intAdapter are shared by their fields in the same way.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "ai")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "coverUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "scoreCount")

    /**
     * Holds the default-argument constructor after the first fromJson so the reflective lookup is
     * not repeated; Volatile makes a value stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CollectionItemEntity>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CollectionItemEntity").append(')')
    }

    /**
     * Keys may come in any order and unknown keys are skipped; if a key repeats, the last value
     * wins and its bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): CollectionItemEntity {
        var ai: Boolean? = false
        var coverUrl: String? = null
        var hasCollect: Boolean? = false
        var id: String? = null
        var name: String? = null
        var scoreCount: Int? = 0
        var type: Int? = 0
        var virtualBackground: String? = null
        var isEdit: Boolean? = false
        var isSelected: Boolean? = false
        // All bits start set, and each known key clears its own bit. Example: an object with only
        // "ai" and "id" gives -1 and -2 = -2, then -2 and -9 = -10, so bits 1, 2 and 4 to 9 remain
        // set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws a JsonDataException naming the key and the reader
                    // path instead of being passed on; the other nine branches do the same.
                    ai = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ai", "ai",
                        reader)
                    mask = mask and -2
                }
                1 -> {
                    coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl",
                        "coverUrl", reader)
                    mask = mask and -3
                }
                2 -> {
                    hasCollect = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasCollect", "hasCollect", reader)
                    mask = mask and -5
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask = mask and -9
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask = mask and -17
                }
                5 -> {
                    scoreCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreCount",
                        "scoreCount", reader)
                    mask = mask and -33
                }
                6 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    mask = mask and -65
                }
                7 -> {
                    virtualBackground = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("virtualBackground", "virtualBackground", reader)
                    mask = mask and -129
                }
                8 -> {
                    isEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdit",
                        "isEdit", reader)
                    mask = mask and -257
                }
                9 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and -513
                }
                else -> Unit
            }
        }
        reader.endObject()
        // The signature is the ten property types in declaration order, then the Int mask and
        // Moshi's marker. It must match CollectionItemEntity's parameters, or
        // getDeclaredConstructor throws NoSuchMethodException.
        return run {
            @Suppress("VARIABLE_TYPE_MISMATCH_ON_LAMBDA", "DEPRECATION_ERROR")
            var constructorRef = this.constructorRef
                    ?: CollectionItemEntity::class.java.getDeclaredConstructor(Boolean::class.java,
                    String::class.java, Boolean::class.java, String::class.java, String::class.java,
                    Int::class.java, Int::class.java, String::class.java, Boolean::class.java, Boolean::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Every parameter whose mask bit is still set receives its class default rather than
            // the initial local value. The trailing null fills the marker slot.
            constructorRef.newInstance(
                ai,
				coverUrl,
				hasCollect,
				id,
				name,
				scoreCount,
				type,
				virtualBackground,
				isEdit,
				isSelected,
                mask,
                null
            )
        }
    }

    /**
     * All ten names are written every time, even when a value equals its default; a null entity
     * throws, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CollectionItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ai")
        booleanAdapter.toJson(writer, value_.ai)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.name("hasCollect")
        booleanAdapter.toJson(writer, value_.hasCollect)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("scoreCount")
        intAdapter.toJson(writer, value_.scoreCount)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("virtualBackground")
        stringAdapter.toJson(writer, value_.virtualBackground)
        writer.name("isEdit")
        booleanAdapter.toJson(writer, value_.isEdit)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
