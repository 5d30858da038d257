/*
 * Reads and writes HotSearchListEntity as a JSON object with two array keys. Each list goes
 * through its own parameterized List adapter obtained from Moshi, so elements of topicHotSearch
 * are handled by whatever adapter Moshi supplies for TopicHotSearchEntity. fromJson tracks which
 * keys arrived in a bit mask. If either key is missing, it builds the object through a reflective
 * defaults constructor cached in constructorRef. toJson writes both keys.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HotSearchListEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HotSearchListEntity>() {
    /**
     * Position 0 clears mask bit 0x1 and position 1 clears 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scoreHotSearch", "topicHotSearch")

    private val scoreHotSearchAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "scoreHotSearch")

    private val topicHotSearchAdapter: JsonAdapter<List<TopicHotSearchEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, TopicHotSearchEntity::class.java), emptySet(), "topicHotSearch")

    @Volatile
    var constructorRef: Constructor<HotSearchListEntity>? = null

    override fun fromJson(reader: JsonReader): HotSearchListEntity {
        var scoreHotSearch: List<String>? = null
        var topicHotSearch: List<TopicHotSearchEntity>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys are skipped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    scoreHotSearch = scoreHotSearchAdapter.fromJson(reader)
                    if (scoreHotSearch == null) {
                        // A JSON null for either list fails the read; only an absent key gets the
                        // default.
                        throw Util.unexpectedNull("scoreHotSearch", "scoreHotSearch", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    topicHotSearch = topicHotSearchAdapter.fromJson(reader)
                    if (topicHotSearch == null) {
                        throw Util.unexpectedNull("topicHotSearch", "topicHotSearch", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x1 and 0x2 cleared. For example, {"scoreHotSearch":[]} gives -2, so
        // topicHotSearch keeps bit 0x2 set and the defaults constructor supplies its empty list.
        if (mask0 == -4) {
            return HotSearchListEntity(scoreHotSearch!!, topicHotSearch!!)
        }
        // Some properties were absent: use the defaults constructor, which takes the mask of missing fields
        val localConstructor = constructorRef ?: HotSearchListEntity::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Absent lists are passed as null; the set mask bits make the constructor use the defaults
        // instead.
        return localConstructor.newInstance(scoreHotSearch, topicHotSearch, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: HotSearchListEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("scoreHotSearch")
        scoreHotSearchAdapter.toJson(writer, value_.scoreHotSearch)
        writer.name("topicHotSearch")
        topicHotSearchAdapter.toJson(writer, value_.topicHotSearch)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("HotSearchListEntity").append(')')
        }
}
