/*
 * Converts CaptchaInitEntity to and from JSON objects keyed ticket, type, captchaId and
 * rawContent, using Moshi's String and Int adapters for the values. fromJson reads the keys in any
 * order into locals and clears one mask bit for each key it finds. It then builds the entity
 * through the plain constructor when all four keys were present. Otherwise it uses a reflectively
 * found default-argument constructor, which is cached in constructorRef after the first lookup.
 * toJson writes every property unconditionally.
 */
package com.dorrerix.sdk.common.captha.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaptchaInitEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CaptchaInitEntity>() {
    /**
     * The key order here fixes the indexes selectName returns, and so which mask bit each field
     * owns: ticket 0, type 1, captchaId 2, rawContent 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ticket", "type", "captchaId", "rawContent")
    /**
     * This one String adapter serves ticket, captchaId and rawContent for both reading and
     * writing.
     */
    private val `ticketAdapter`: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ticket")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls can each perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CaptchaInitEntity>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CaptchaInitEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CaptchaInitEntity {
        var type : Int = 0
        reader.beginObject()
        var ticket : String? = null
        var captchaId : String? = null
        var rawContent : String? = null
        // bit n cleared = field n was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only an absent key gets the default.
                    ticket = ticketAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    captchaId = ticketAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("captchaId", "captchaId", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    rawContent = ticketAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rawContent", "rawContent", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 of -1 gives -16, which means every field was read and the plain
        // constructor is enough.
        if (mask0 == -16) {
            return CaptchaInitEntity(
                ticket = ticket as String,
                type = type,
                captchaId = captchaId as String,
                rawContent = rawContent as String
            )
        }
        val localConstructor: Constructor<CaptchaInitEntity> = this.constructorRef
            ?: CaptchaInitEntity::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set mask bits tell the default-argument constructor which arguments to ignore. With only
        // ticket present, mask0 is -2, so type, captchaId and rawContent take their declared
        // defaults and the zero and nulls passed for them are unused.
        return localConstructor.newInstance(ticket, type, captchaId, rawContent, mask0, null)
    }

    override fun toJson(writer: JsonWriter, entity: CaptchaInitEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket")
        ticketAdapter.toJson(writer, entity.ticket)
        writer.name("type")
        intAdapter.toJson(writer, entity.type)
        writer.name("captchaId")
        ticketAdapter.toJson(writer, entity.captchaId)
        writer.name("rawContent")
        ticketAdapter.toJson(writer, entity.rawContent)
        writer.endObject()
    }
}
