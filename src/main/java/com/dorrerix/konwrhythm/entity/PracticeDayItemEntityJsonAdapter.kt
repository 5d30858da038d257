/*
 * Converts PracticeDayItemEntity to and from JSON, using the class defaults for keys the input
 * leaves out. fromJson marks each key it sees by clearing a bit in a mask. It then passes the
 * values and the mask to the Kotlin default-argument constructor, which is found by reflection and
 * cached in constructorRef. toJson always writes both keys and hands the list to the parameterized
 * list adapter.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [PracticeDayItemEntity]的反序列化适配器
 */
class PracticeDayItemEntityJsonAdapter(
    moshi: Moshi,
): JsonAdapter<PracticeDayItemEntity>() {

    @Volatile
    private var constructorRef: Constructor<PracticeDayItemEntity>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "practiceList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val listOfPracticeItemEntityAdapter: JsonAdapter<List<PracticeItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PracticeItemEntity::class.java
            ), emptySet(), "practiceList"
        )

    override fun fromJson(reader: JsonReader): PracticeDayItemEntity {
        // With all bits set, every parameter takes its default. Bit 0 stands for date and bit 1
        // for practiceList.
        var maskCount = 0xffffffff.toInt()
        var date: String? = null
        var practiceList: List<PracticeItemEntity>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                    maskCount = maskCount and 0xfffffffe.toInt()
                }

                1 -> {
                    // An explicit JSON null is rejected rather than replaced by the default; only
                    // a missing key selects the default.
                    practiceList = listOfPracticeItemEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("practiceList", "practiceList", reader)
                    maskCount = maskCount and 0xfffffffd.toInt()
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
        val localConstructor: Constructor<PracticeDayItemEntity> =
            this.constructorRef ?:
            PracticeDayItemEntity::class.java
                .getDeclaredConstructor(
                    String::class.java, List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. With only date present the mask is
        // 0xfffffffe, so the null passed for practiceList is ignored and it becomes an empty list.
        return localConstructor.newInstance(date, practiceList, maskCount, null)
    }

    override fun toJson(writer: JsonWriter, value: PracticeDayItemEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("practiceList")
        listOfPracticeItemEntityAdapter.toJson(writer, value.practiceList)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("PracticeDayItemEntity")
        append(')')
    }

}
