/*
 * Reads and writes PopupEntity as a JSON object through Moshi. fromJson matches each name against
 * the options table, rejects explicit nulls, skips unknown names and clears one mask bit per
 * property it reads. If all ten were read, it calls the primary constructor; otherwise it calls
 * the defaults constructor through reflection, passing the mask so unread properties take their
 * declared defaults. That constructor is looked up on first need and cached in constructorRef, and
 * toJson writes all ten properties in a fixed order.
 */
package com.dorrerix.sdk.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [PopupEntity].
 */
internal class PopupEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PopupEntity>() {

    /**
     * Option indexes 0 to 9 follow this order and match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "left",
            "leftUrl", "right", "rightUrl", "rtype", "rTarget", "ltype", "lTarget")

    /**
     * Shared by all eight String properties, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "rtype")

    @Volatile
    private var constructorRef: Constructor<PopupEntity>? = null

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(PopupEntity)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PopupEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PopupEntity {
        // All 32 bits start set; reading option i clears bit i (0x1 shl i), so after the loop a
        // set bit among the low ten marks a property left to its default.
        var mask = -1
        var id: String? = null
        var content: String? = null
        var left: String? = null
        var leftUrl: String? = null
        var right: String? = null
        var rightUrl: String? = null
        // The Int properties start at 0, as a primitive constructor parameter cannot take null.
        var rtype: Int? = 0
        var rTarget: String? = null
        var ltype: Int? = 0
        var lTarget: String? = null

        reader.beginObject()
        // Names may come in any order; a repeated name overwrites the earlier value, and its bit
        // stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, because
                    // no property is nullable.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask = mask and 0x0000001.inv()
                }

                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("content", "content", reader)
                    mask = mask and 0x0000002.inv()
                }

                2 -> {
                    left = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left",
                            "left", reader)
                    mask = mask and 0x0000004.inv()
                }

                3 -> {
                    leftUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftUrl",
                            "leftUrl", reader)
                    mask = mask and 0x0000008.inv()
                }

                4 -> {
                    right = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right",
                            "right", reader)
                    mask = mask and 0x0000010.inv()
                }

                5 -> {
                    rightUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightUrl",
                            "rightUrl", reader)
                    mask = mask and 0x0000020.inv()
                }

                6 -> {
                    rtype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rtype",
                            "rtype", reader)
                    mask = mask and 0x0000040.inv()
                }

                7 -> {
                    rTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rTarget",
                            "rTarget", reader)
                    mask = mask and 0x0000080.inv()
                }

                8 -> {
                    ltype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ltype",
                            "ltype", reader)
                    mask = mask and 0x0000100.inv()
                }

                9 -> {
                    lTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lTarget",
                            "lTarget", reader)
                    mask = mask and 0x0000200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped too, or the next selectName would land on it
                    // instead of on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask == 0xfffffc00.toInt()) {
            // 0xfffffc00 is all bits set except the low ten (0x3ff), so every option bit was
            // cleared, and each !! finds a value that its branch assigned non-null.
            return PopupEntity(id!!, content!!, left!!, leftUrl!!, right!!, rightUrl!!, rtype!!,
                    rTarget!!, ltype!!, lTarget!!)
        }     
	// Otherwise the defaults constructor takes the ten properties, the mask and a marker. For JSON
	// holding only id and content, mask is -1 with 0x1 and 0x2 cleared, 0xfffffffc, so the other
	// eight take their defaults and the nulls and zeros passed for them are ignored.
	val constructor = constructorRef
        ?: PopupEntity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also {
            constructorRef = it
        }
    // The final null fills the marker parameter.
    return constructor.newInstance(id, content, left, leftUrl, right, rightUrl, rtype, rTarget,
                ltype, lTarget, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PopupEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written even when they hold defaults, so reading the output back takes
        // the primary-constructor path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("left")
        stringAdapter.toJson(writer, value_.left)
        writer.name("leftUrl")
        stringAdapter.toJson(writer, value_.leftUrl)
        writer.name("right")
        stringAdapter.toJson(writer, value_.right)
        writer.name("rightUrl")
        stringAdapter.toJson(writer, value_.rightUrl)
        writer.name("rtype")
        intAdapter.toJson(writer, value_.rtype)
        writer.name("rTarget")
        stringAdapter.toJson(writer, value_.rTarget)
        writer.name("ltype")
        intAdapter.toJson(writer, value_.ltype)
        writer.name("lTarget")
        stringAdapter.toJson(writer, value_.lTarget)
        writer.endObject()
    }

}
