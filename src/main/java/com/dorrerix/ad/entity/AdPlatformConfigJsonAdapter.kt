/*
 * Converts AdPlatformConfig to and from a JSON object with "name" and "style" keys. fromJson
 * records in a bitmask which keys it found, then calls the plain constructor if both appeared, or
 * else the Kotlin defaults constructor, which it finds by reflection and caches in constructorRef.
 * toJson always writes both keys.
 */
package com.dorrerix.ad.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdPlatformConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdPlatformConfig>() {
    /**
     * selectName returns 0 for "name" and 1 for "style", and the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "style")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "style")

    @Volatile
    private var constructorRef: Constructor<AdPlatformConfig>? = null

    override fun fromJson(reader: JsonReader): AdPlatformConfig {
        var name: String? = null
        var style: Int? = 0
        // The mask starts with every bit set; bit 1 stands for name and bit 2 for style. Any bit
        // still set tells the defaults constructor to use the declared default for that field.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    // $mask = $mask and -2
                    mask = mask and 1.inv()
                }
                1 -> {
                    style = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
                        "style", reader)
                    // $mask = $mask and -3
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, e.g. {"name":"x","style":2}; with only "name" present
        // the mask is -2 and style falls back to 0.
        return if (mask == -4) {
            AdPlatformConfig(
                name = name as String,
                style = style!!
            )
        } else {
            // The constructor is looked up once and reused; two first calls at the same time may
            // both look it up, which only repeats the same result.
            val localConstructor: Constructor<AdPlatformConfig> = this.constructorRef ?:
                    AdPlatformConfig::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(name, style, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdPlatformConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("style")
        this.intAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of "GeneratedJsonAdapter(AdPlatformConfig)": 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AdPlatformConfig").append(')')
    }
}
