/*
 * Converts PopupEntity to and from a JSON object with six string fields. fromJson accepts names in
 * any order through the options table and records which fields appeared in a bit mask. It then
 * builds the entity through its reflective default-argument constructor, which is cached after the
 * first lookup. toJson writes every field in a fixed order.
 */
package com.dorrerix.network.entity

import com.dorrerix.sdk.common.entity.PopupEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PopupEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopupEntity>() {
    /**
     * selectName returns the index in this list, so 0 to 5 must match the when branches in
     * fromJson; -1 means a name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "left",
            "leftUrl", "right", "rightUrl")

    /**
     * One String adapter serves all six fields. A JSON null read through it makes fromJson throw
     * via Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each look it up, and the last one stored is reused.
     */
    @Volatile
    private var constructorRef: Constructor<PopupEntity>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PopupEntity").append(')') }

    override fun fromJson(reader: JsonReader): PopupEntity {
        var id: String? = null
        var content: String? = null
        var left: String? = null
        var leftUrl: String? = null
        var right: String? = null
        var rightUrl: String? = null
        // Starts with every bit set; each field read clears its own bit, bit 0 for id up to bit 5
        // for rightUrl. Reading only id and content leaves 0xfffffffc, which is -4. A repeated
        // name overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                content = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)
                mask = mask and 0xfffffffd.toInt()
            }
            2 -> {
                left = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("left", "left", reader)
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                leftUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("leftUrl", "leftUrl", reader)
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
                right = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("right", "right", reader)
                mask = mask and 0xffffffef.toInt()
            }
            5 -> {
                rightUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rightUrl", "rightUrl", reader)
                mask = mask and 0xffffffdf.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // This signature is the synthetic constructor Kotlin adds for default arguments: the six
        // values, the int mask and a marker.
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PopupEntity> =
            this.constructorRef ?:
        PopupEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // Each set mask bit makes the constructor use that parameter's default in place of the
        // null passed for an absent field. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            id,
            content,
            left,
            leftUrl,
            right,
            rightUrl,
            mask,
            null
        )
    }

    /**
     * Always writes all six names, in the same order as options, each as a string via
     * stringAdapter.
     */
    override fun toJson(writer: JsonWriter, value: PopupEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("left")
        stringAdapter.toJson(writer, value.left)
        writer.name("leftUrl")
        stringAdapter.toJson(writer, value.leftUrl)
        writer.name("right")
        stringAdapter.toJson(writer, value.right)
        writer.name("rightUrl")
        stringAdapter.toJson(writer, value.rightUrl)
        writer.endObject()
    }
}
