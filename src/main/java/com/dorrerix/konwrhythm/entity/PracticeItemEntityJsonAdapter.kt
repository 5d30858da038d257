/*
 * Converts PracticeItemEntity to and from JSON, using the class defaults for any of its three
 * string keys that the input leaves out. One string adapter serves all three fields. fromJson
 * clears one mask bit for each key it finds, then calls the cached default-argument constructor
 * with the values and the mask. toJson writes all three keys in constructor order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [PracticeItemEntity]的反序列化适配器
 */
class PracticeItemEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PracticeItemEntity>() {

    /**
     * Looked up on the first fromJson call and reused after that; volatile so that later calls on
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PracticeItemEntity>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("practiceTime", "scoreId", "scoreName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "practiceTime")

    override fun fromJson(reader: JsonReader): PracticeItemEntity {
        // Bits 0, 1 and 2 stand for practiceTime, scoreId and scoreName, and a set bit tells the
        // constructor to use that parameter's default.
        var maskCount = 0xffffffff.toInt()
        var practiceTime: String? = null
        var scoreId: String? = null
        var scoreName: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default; only
                    // a missing key selects the default.
                    practiceTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("practiceTime", "practiceTime", reader)
                    maskCount = maskCount and 0xfffffffe.toInt()
                }

                1 -> {
                    scoreId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scoreId", "scoreId", reader)
                    maskCount = maskCount and 0xfffffffd.toInt()
                }

                2 -> {
                    scoreName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scoreName", "scoreName", reader)
                    // With only scoreName present the mask ends as 0xfffffffb, so practiceTime and
                    // scoreId become empty strings.
                    maskCount = maskCount and 0xfffffffb.toInt()
                }

                // 遇到未知属性键时跳过该属性值
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 通过默认参数构造器创建，未出现的字段使用默认值
        val localConstructor: Constructor<PracticeItemEntity> =
            this.constructorRef ?:
            PracticeItemEntity::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(practiceTime, scoreId, scoreName, maskCount, null)
    }

    override fun toJson(writer: JsonWriter, value: PracticeItemEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("practiceTime")
        stringAdapter.toJson(writer, value.practiceTime)
        writer.name("scoreId")
        stringAdapter.toJson(writer, value.scoreId)
        writer.name("scoreName")
        stringAdapter.toJson(writer, value.scoreName)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the result: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("PracticeItemEntity")
        append(')')
    }

}
