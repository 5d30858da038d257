/*
 * Converts CollectionEntity to and from a JSON object with the keys collectionList, series and
 * expanded, handing each value to an adapter taken from the supplied Moshi. Reading records which
 * keys appeared in a bit mask, then builds the entity through a constructor found by reflection
 * and cached after the first read. Writing emits all three keys in a fixed order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionEntity>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is collectionList, 1 is
     * series and 2 is expanded. selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionList", "series", "expanded")

    private val listOfCollectionItemEntityAdapter: JsonAdapter<List<CollectionItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CollectionItemEntity::class.java
            ),
            emptySet(),
            "collectionList"
        )

    private val collectionSeriesEntityAdapter: JsonAdapter<CollectionSeriesEntity> =
        moshi.adapter(CollectionSeriesEntity::class.java, emptySet(), "series")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "expanded")

    @Volatile
    private var constructorRef: Constructor<CollectionEntity>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CollectionEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CollectionEntity {
        var collectionList: List<CollectionItemEntity>? = null
        var series: CollectionSeriesEntity? = null
        var expanded = false
        // Each set bit marks a parameter not yet read: bit 0 is collectionList, bit 1 is series
        // and bit 2 is expanded. If only series is read, mask0 ends as -3 (binary ...11101), so
        // collectionList and expanded take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to a default. Only a missing
                    // key uses the default.
                    collectionList = listOfCollectionItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionList", "collectionList", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    series = collectionSeriesEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    expanded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expanded", "expanded", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values so the loop can go on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor that takes the mask plus a marker parameter is looked up once and stored
        // in the volatile field. Concurrent first reads may each look it up.
        val localConstructor: Constructor<CollectionEntity> = constructorRef ?: CollectionEntity::class.java.getDeclaredConstructor(
            List::class.java,
            CollectionSeriesEntity::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Unread fields are passed as null or false, but their mask bits stay set, so the
        // constructor replaces them with defaults.
        return localConstructor.newInstance(collectionList, series, expanded, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CollectionEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionList")
        listOfCollectionItemEntityAdapter.toJson(writer, value.collectionList)
        writer.name("series")
        collectionSeriesEntityAdapter.toJson(writer, value.series)
        writer.name("expanded")
        booleanAdapter.toJson(writer, value.expanded)
        writer.endObject()
    }
}
