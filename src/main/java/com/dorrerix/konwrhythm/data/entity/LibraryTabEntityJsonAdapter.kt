/*
 * Converts LibraryTabEntity to and from JSON objects with six keys, handing each value to an int,
 * string, boolean or sub-tab list adapter that is fetched from Moshi once, when the adapter is
 * built. Reading walks the object key by key and clears one mask bit for each key it finds. It
 * then uses the plain constructor if all six keys were present, and otherwise a reflected
 * constructor that accepts defaults and receives the mask. Writing always emits all six keys in
 * the same order. The only mutable state is the cached constructor.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class LibraryTabEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LibraryTabEntity>() {

    /**
     * Key order fixes the indexes that selectName returns: 0 is id and 5 is subTabList. These
     * indexes match both the when branches and the mask bits 0x1 to 0x20.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "webpage", "url", "selected", "subTabList")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by name and url, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "webpage")

    private val subTabListAdapter: JsonAdapter<List<SubLibraryTabEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubLibraryTabEntity::class.java),
            emptySet(),
            "subTabList",
        )

    @Volatile
    private var constructorRef: Constructor<LibraryTabEntity>? = null

    override fun fromJson(reader: JsonReader): LibraryTabEntity {
        // Primitive properties start at 0 and false so they can be passed to the constructor even
        // when absent; the mask, not these values, decides whether defaults apply.
        var id = 0
        var name: String? = null
        var webpage = false
        var url: String? = null
        var selected = false
        var subTabList: List<SubLibraryTabEntity>? = null
        // Each bit still set marks a property that was absent and must take its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default, and a
                    // repeated key simply overwrites the earlier value.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    webpage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webpage", "webpage", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    selected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selected", "selected", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    subTabList = subTabListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTabList", "subTabList", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, which means every key was read. For
        // example, JSON holding only id and name leaves mask at 0xfffffffc and takes the
        // reflective branch.
        if (mask == 0xffffffc0.toInt()) {
            // These casts hold because each property's bit is cleared only after a non-null value
            // has been assigned to it.
            @Suppress("UNCHECKED_CAST")
            return LibraryTabEntity(
                id = id,
                name = name as String,
                webpage = webpage,
                url = url as String,
                selected = selected,
                subTabList = subTabList as List<SubLibraryTabEntity>,
            )
        } else {
            val localConstructor = constructorRef ?:
                    LibraryTabEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                webpage,
                url,
                selected,
                subTabList,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LibraryTabEntity?) {
        // Null values are rejected; callers who want null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("webpage")
        booleanAdapter.toJson(writer, value_.webpage)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("subTabList")
        subTabListAdapter.toJson(writer, value_.subTabList)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "LibraryTabEntity" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LibraryTabEntity").append(')')
    }
}
