/*
 * Reads and writes HasNewMessageEntity as a JSON object with the single key hasNewMessage.
 * fromJson clears bit 0x1 of a mask when it reads the key and then calls the plain constructor. If
 * the key is absent, it goes through a reflective defaults constructor cached in constructorRef.
 * toJson always writes the key.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HasNewMessageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HasNewMessageEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasNewMessage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasNewMessage")

    @Volatile
    var constructorRef: Constructor<HasNewMessageEntity>? = null

    override fun fromJson(reader: JsonReader): HasNewMessageEntity {
        // Starts at false, not null, because newInstance rejects null for the primitive boolean
        // parameter when the key is absent.
        var hasNewMessage: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Other keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasNewMessage = booleanAdapter.fromJson(reader)
                    if (hasNewMessage == null) {
                        // An explicit JSON null fails the read rather than using the default.
                        throw Util.unexpectedNull("hasNewMessage", "hasNewMessage", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0x1 cleared. An empty object {} leaves mask0 at -1 and falls through
        // to the defaults constructor.
        if (mask0 == -2) {
            return HasNewMessageEntity(hasNewMessage!!)
        }
        // Some properties were absent: use the defaults constructor, which takes the mask of missing fields
        val localConstructor = constructorRef ?: HasNewMessageEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(hasNewMessage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: HasNewMessageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasNewMessage")
        booleanAdapter.toJson(writer, value_.hasNewMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("HasNewMessageEntity").append(')')
        }
}
