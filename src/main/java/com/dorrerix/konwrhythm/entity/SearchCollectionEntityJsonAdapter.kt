/*
 * Converts SearchCollectionEntity to and from a JSON object with the keys "collection" and
 * "scoreList". Each value is handed to a nested adapter taken from the Moshi instance at
 * construction. Reading gathers the present fields into locals and a bitmask. It then builds the
 * object through Kotlin's synthetic default-argument constructor, so absent keys take the class's
 * declared defaults. That constructor is looked up by reflection on the first read and cached.
 * Writing emits both keys in a fixed order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCollectionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchCollectionEntity>() {
    @Volatile
    private var constructorRef: Constructor<SearchCollectionEntity>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("collection", "scoreList")

    private val collectionItemEntityAdapter: JsonAdapter<CollectionItemEntity> =
        moshi.adapter(CollectionItemEntity::class.java, emptySet(), "collection")

    private val listOfSearchCollectionScoreEntityAdapter:
        JsonAdapter<List<SearchCollectionScoreEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchCollectionScoreEntity::class.java),
        emptySet(),
        "scoreList"
    )

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("SearchCollectionEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): SearchCollectionEntity {
        var collection: CollectionItemEntity? = null
        var scoreList: List<SearchCollectionScoreEntity>? = null
        // Every bit starts set, meaning "use the default", and each key that is read clears its
        // bit. With only "scoreList" present, -1 and 0xfffffffd gives -3, so bit 0 stays set and
        // the constructor supplies collection's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    collection = collectionItemEntityAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an error naming the field instead of
                    // falling back to the default.
                    if (collection == null) {
                        throw Util.unexpectedNull("collection", "collection", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // If a key appears twice, the later value replaces the earlier one; its mask
                    // bit is simply cleared again.
                    scoreList = listOfSearchCollectionScoreEntityAdapter.fromJson(reader)
                    if (scoreList == null) {
                        throw Util.unexpectedNull("scoreList", "scoreList", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SearchCollectionEntity> = this.constructorRef ?:
                SearchCollectionEntity::class.java.getDeclaredConstructor(CollectionItemEntity::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            collection,
            scoreList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchCollectionEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection")
        collectionItemEntityAdapter.toJson(writer, value.collection)
        writer.name("scoreList")
        listOfSearchCollectionScoreEntityAdapter.toJson(writer, value.scoreList)
        writer.endObject()
    }
}
