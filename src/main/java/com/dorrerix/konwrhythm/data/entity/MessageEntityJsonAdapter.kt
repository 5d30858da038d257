/*
 * Converts MessageEntity to and from a JSON object with keys content, cts, id, image, jump,
 * template and userList, handling each value with a Moshi adapter created once per adapter
 * instance. While reading, a bitmask tracks which keys arrived. A complete object goes straight to
 * the constructor, while a partial one goes through the reflected default-argument constructor,
 * cached in constructorRef, so absent keys get the defaults declared in MessageEntity. Writing
 * emits all seven keys in declaration order; unknown keys are skipped when reading, and an
 * explicit JSON null throws.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class MessageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEntity>() {
    /**
     * Positions 0 to 6 here are the selectName results handled in fromJson and also the mask bit
     * each one clears, so adding a key means extending all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "cts", "id", "image", "jump", "template", "userList"
    )

    /**
     * One instance serves all five string properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "template")

    private val listOfUserEntityAdapter: JsonAdapter<List<UserEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserEntity::class.java), emptySet(), "userList")

    /**
     * Filled by the first partial object and reused afterward, so the reflective lookup happens
     * once per adapter unless two threads race on it.
     */
    @Volatile
    private var constructorRef: Constructor<MessageEntity>? = null

    /**
     * 35 is 21 prefix characters, 13 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MessageEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageEntity {
        // String and list slots may start null because they are reference parameters; template
        // starts at 0 because reflection cannot hand null to an int parameter.
        var content: String? = null
        var cts: String? = null
        var id: String? = null
        var image: String? = null
        var jump: String? = null
        var template: Int? = 0
        var userList: List<UserEntity>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers come from the options order; -1 means the name is not one of the
            // seven.
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cts = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cts", "cts", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    jump = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jump", "jump", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    template = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("template", "template", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    userList = listOfUserEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userList", "userList", reader)
                    // After a complete object, mask0 equals 0xffffff80: bits 0 to 6 are cleared
                    // and the upper bits are still set.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7"} clears only bit 2, leaving 0xfffffffb, so this test fails and the
        // default constructor fills content, cts, image and jump with empty strings, template with
        // 0 and userList with an empty list.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MessageEntity(
                content = content as String,
                cts = cts as String,
                id = id as String,
                image = image as String,
                jump = jump as String,
                template = template as Int,
                userList = userList as List<UserEntity>
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<MessageEntity> = this.constructorRef
                ?: MessageEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that separates the default-argument
            // constructor from the ordinary one.
            return localConstructor.newInstance(
                content,
                cts,
                id,
                image,
                jump,
                template,
                userList,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null message is refused rather than written as JSON null; wrapping the adapter with
     * nullSafe() is needed for that.
     */
    override fun toJson(writer: JsonWriter, value_: MessageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("cts")
        stringAdapter.toJson(writer, value_.cts)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("jump")
        stringAdapter.toJson(writer, value_.jump)
        writer.name("template")
        intAdapter.toJson(writer, value_.template)
        writer.name("userList")
        listOfUserEntityAdapter.toJson(writer, value_.userList)
        writer.endObject()
    }
}
