/*
 * Converts PayOrderEntity to and from JSON for Moshi. fromJson reads only the orderNo key, skips
 * every other name, and records in a bit mask whether orderNo was seen. When it was seen, the
 * plain constructor is used. Otherwise the Kotlin default-arguments constructor is found once by
 * reflection and cached, so the default is applied. toJson writes exactly one orderNo field and
 * throws on a null value.
 */
package com.dorrerix.alipay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * 自动生成
 */
public class PayOrderEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayOrderEntity>() {
    /**
     * selectName returns 0 for orderNo and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orderNo")

    /**
     * Filled the first time fromJson needs defaults; volatile so a reference written on one thread
     * is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PayOrderEntity>? = null

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PayOrderEntity").append(')')
        }

    public override fun fromJson(reader: JsonReader): PayOrderEntity {
        var orderNo: String? = null
        // All bits set means no field was read; clearing bit 0 marks orderNo as read. For example,
        // -1 and 1.inv() gives -2.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
                            "orderNo", reader)
                    // 标记 orderNo 已读取
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means orderNo was present, so no default is needed and the ordinary constructor is
        // enough.
        if (mask0 == -2) {
            return PayOrderEntity(
                orderNo = orderNo as String
            )
        }
        // 缺少字段时通过带默认值的合成构造函数创建
        val localConstructor: Constructor<PayOrderEntity> = this.constructorRef
            ?: PayOrderEntity::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is passed as the defaults bitmap. With mask -1, bit 0 is still set, so orderNo
        // takes its empty default. The final null fills the marker parameter.
        return localConstructor.newInstance(
            orderNo,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: PayOrderEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderNo)
        writer.endObject()
    }
}
