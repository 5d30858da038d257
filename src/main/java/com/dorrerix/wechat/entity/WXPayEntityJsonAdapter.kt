/*
 * Converts WXPayEntity to and from a JSON object with ten keys: nine strings and a double price.
 * fromJson reads the object once, matches each key by its index in options, keeps the value in a
 * local and clears that index's bit in a mask. After the object closes, the mask picks the
 * constructor: the primary one when every key was seen, otherwise the cached defaults constructor.
 * toJson writes all ten keys back in a fixed order.
 */
package com.dorrerix.wechat.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WXPayEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WXPayEntity>() {
    /**
     * Key order fixes the indices selectName returns: index n is handled by branch n and owns mask
     * bit 1 shl n, so appId is bit 0 and price is bit 9; the JSON key package is read into
     * packageX.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "nonceStr",
        "tradeType", "package", "sign", "prepayId", "mchId", "timestamp", "codeUrl", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "appId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "price")

    /**
     * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 for WXPayEntity
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("WXPayEntity").append(')')
    }

    /**
     * Caches the defaults constructor after its first reflective lookup; volatile so other threads
     * see the stored reference, and two threads racing only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<WXPayEntity>? = null

    override fun fromJson(reader: JsonReader): WXPayEntity {
        reader.beginObject()
        var appId: String? = null
        var nonceStr: String? = null
        var tradeType: String? = null
        var packageX: String? = null
        var sign: String? = null
        var prepayId: String? = null
        var mchId: String? = null
        var timestamp: String? = null
        var codeUrl: String? = null
        // Unlike the strings, price starts non-null at 0.0, so the price!! below holds even when
        // the key is absent.
        var price: Double? = 0.0

        // All bits set means no key seen yet; each matched key clears its own bit, and a repeated
        // key just overwrites the local with its bit already clear.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any known key throws the exception Util.unexpectedNull
                    // builds, naming both the property and the JSON key, instead of falling back
                    // to a default.
                    appId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appId", "appId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    nonceStr = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("nonceStr", "nonceStr", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    tradeType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tradeType", "tradeType", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    packageX = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("packageX", "package", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    sign = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sign", "sign", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    prepayId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("prepayId", "prepayId", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    mchId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mchId", "mchId", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    timestamp = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    codeUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("codeUrl", "codeUrl", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    price = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("price", "price", reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    // selectName gives -1 for a key not in options; both its name and its value
                    // are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, so all ten keys were present and none of the casts
        // below can meet a null.
        if (mask == -1024) {
            return WXPayEntity(
                appId = appId as String,
                nonceStr = nonceStr as String,
                tradeType = tradeType as String,
                packageX = packageX as String,
                sign = sign as String,
                prepayId = prepayId as String,
                mchId = mchId as String,
                timestamp = timestamp as String,
                codeUrl = codeUrl as String,
                price = price!!
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the mask.
            val localConstructor = constructorRef ?:
            WXPayEntity::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Worked case: if only price is missing, mask is -512 with bit 9 still set, so the
            // constructor uses price's default and takes the other nine values as given; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                appId, nonceStr,
                tradeType, packageX,
                sign, prepayId,
                mchId, timestamp,
                codeUrl, price,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WXPayEntity?) {
        // Null is refused rather than written as JSON null; callers that need that must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as options, packageX under the name package, with
        // none omitted.
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value.nonceStr)
        writer.name("tradeType")
        stringAdapter.toJson(writer, value.tradeType)
        writer.name("package")
        stringAdapter.toJson(writer, value.packageX)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value.prepayId)
        writer.name("mchId")
        stringAdapter.toJson(writer, value.mchId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("codeUrl")
        stringAdapter.toJson(writer, value.codeUrl)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
