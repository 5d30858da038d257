/*
 * Converts CaptchaVerifyEntity to and from JSON objects keyed retry, success and ticket. fromJson
 * clears one mask bit for each key found. Missing keys send construction through a
 * default-argument constructor that is located reflectively once and then cached. toJson always
 * writes all three keys.
 */
package com.dorrerix.sdk.common.captha.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaptchaVerifyEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CaptchaVerifyEntity>() {
    /**
     * The index order sets the mask bits: retry 0, success 1, ticket 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("retry", "success", "ticket")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "retry")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ticket")

    @Volatile
    private var constructorRef: Constructor<CaptchaVerifyEntity>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CaptchaVerifyEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CaptchaVerifyEntity {
        var retry : Boolean = false
        reader.beginObject()
        // Starts as false because retry is still false at this point; the value matters only if
        // the key is read, since a missing key's default comes from the constructor.
        var success : Boolean = retry
        var ticket : String? = null
        // bit n cleared = field n was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is rejected; only an absent key falls back to the default.
                    retry = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("retry", "retry", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    ticket = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 of -1 gives -8, which means all three keys were present.
        if (mask0 == -8) {
            return CaptchaVerifyEntity(retry = retry, success = success, ticket = ticket as String)
        }
        val localConstructor: Constructor<CaptchaVerifyEntity> = this.constructorRef
            ?: CaptchaVerifyEntity::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For {"success":true}, mask0 ends at -3, so bits 0 and 2 make the constructor use the
        // declared defaults for retry and ticket and ignore the false and null passed.
        return localConstructor.newInstance(retry, success, ticket, mask0, null)
    }

    override fun toJson(writer: JsonWriter, entity: CaptchaVerifyEntity?) {
        // Null entities are rejected; callers that need nullable output must wrap the adapter with
        // nullSafe().
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retry")
        booleanAdapter.toJson(writer, entity.retry)
        writer.name("success")
        booleanAdapter.toJson(writer, entity.success)
        writer.name("ticket")
        stringAdapter.toJson(writer, entity.ticket)
        writer.endObject()
    }
}
