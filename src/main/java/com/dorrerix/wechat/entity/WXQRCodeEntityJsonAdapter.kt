/*
 * Converts WXQRCodeEntity to and from a JSON object with the keys nonceStr, signature and
 * timestamp. fromJson matches each key by its index in options, keeps the value in a local and
 * clears that index's bit in a mask. After the object closes, a fully cleared mask goes to the
 * primary constructor, and any other mask goes to the defaults constructor cached in
 * constructorRef. toJson writes all three keys.
 */
package com.dorrerix.wechat.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WXQRCodeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WXQRCodeEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("nonceStr", "signature", "timestamp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nonceStr")

    /**
     * Capacity 36 equals 21 prefix characters, 14 for WXQRCodeEntity and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WXQRCodeEntity").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<WXQRCodeEntity>? = null

    override fun fromJson(reader: JsonReader): WXQRCodeEntity {
        reader.beginObject()
        var nonceStr: String? = null
        var signature: String? = null
        var timestamp: String? = null

        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here, as for the other two keys, throws rather than using the
                    // empty default.
                    nonceStr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nonceStr", "nonceStr", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    signature = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("signature", "signature", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked mask: -1 and ~1 and ~2 and ~4 gives -8, so only an object holding all three keys
        // takes this branch.
        if (mask == -8) {
            return WXQRCodeEntity(
                nonceStr = nonceStr as String,
                signature = signature as String,
                timestamp = timestamp as String
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the mask.
            val localConstructor =
                constructorRef ?: WXQRCodeEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // If only timestamp is missing, mask ends at -4 with bit 2 still set, so the
            // constructor substitutes its empty-string default; the null fills the marker
            // parameter.
            return localConstructor.newInstance(
                nonceStr,
                signature,
                timestamp,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WXQRCodeEntity?) {
        // Writing a null entity throws; wrapping the adapter with nullSafe() is the way to emit
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value.nonceStr)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
