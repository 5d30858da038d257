/*
 * Converts between JSON objects and CommentListPageEntity for Moshi. fromJson matches each key
 * against a fixed name table and reads its value through a delegate adapter built from the Moshi
 * instance. It also records in a bitmask which of the six fields arrived. The mask then picks
 * either the plain constructor or Kotlin's defaults constructor, which is found by reflection and
 * cached. toJson writes all six fields back.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("SPELLING_ERROR", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION",
    "NAME_SHADOWING", "MemberVisibilityCanBePrivate", "LocalVariableName")
class CommentListPageEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentListPageEntity>() {
    /**
     * This order fixes the index that selectName returns, and the when branches and mask bits rely
     * on it: hasNext is index and bit 0, and paginationLast is index and bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasNext",
            "hasPre", "list", "page", "paginationFirst", "paginationLast")

    /**
     * Shared by hasNext and hasPre; stringAdapter below likewise serves both pagination strings.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasNext")

    private val listOfCommentPageEntityAdapter: JsonAdapter<List<CommentPageEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CommentPageEntity::class.java), emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "paginationFirst")

    /**
     * Filled when the first partial object is read, then reused so later ones skip the reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommentListPageEntity>? = null

    /**
     * 43 is the exact length: 21 prefix characters, 21 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CommentListPageEntity").append(')') }

    override fun fromJson(reader: JsonReader): CommentListPageEntity {
        var hasNext: Boolean? = false
        var hasPre: Boolean? = false
        var list: List<CommentPageEntity>? = null
        var page: Int? = 0
        var paginationFirst: String? = null
        var paginationLast: String? = null
        // All bits start set, and each field read clears its own bit. A bit that is still set
        // marks an absent field, whose default then applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws rather than taking the default. A repeated key
                    // overwrites the value and clears the same bit again.
                    hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
                            "hasNext", reader)
                    mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> {
                    hasPre = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPre",
                            "hasPre", reader)
                    mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> {
                    list = listOfCommentPageEntityAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt() }
                4 -> {
                    paginationFirst = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paginationFirst", "paginationFirst", reader)
                    mask0 = mask0 and 0xffffffef.toInt() }
                5 -> {
                    paginationLast = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paginationLast", "paginationLast", reader)
                    mask0 = mask0 and 0xffffffdf.toInt() }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so every field was present. Example: a
        // body with only list and page leaves 0xfffffff3. That sends it to the else branch, where
        // defaults fill the other four fields.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CommentListPageEntity(
                hasNext!!,
                hasPre!!,
                list as List<CommentPageEntity>,
                page!!,
                paginationFirst as String,
                paginationLast as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CommentListPageEntity> = this.constructorRef ?:
                    CommentListPageEntity::class.java.getDeclaredConstructor(Boolean::class.java,
                    Boolean::class.java, List::class.java, Integer.TYPE, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing Int is the mask, whose set bits make the constructor use defaults for
            // those arguments, and null fills the marker slot. The placeholder values passed for
            // absent fields are therefore ignored.
            localConstructor.newInstance(hasNext, hasPre, list, page, paginationFirst,
                    paginationLast, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentListPageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, in options order. The output always has all
        // six keys and reads back through the direct-constructor path.
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("hasPre")
        booleanAdapter.toJson(writer, value_.hasPre)
        writer.name("list")
        listOfCommentPageEntityAdapter.toJson(writer, value_.list)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("paginationFirst")
        stringAdapter.toJson(writer, value_.paginationFirst)
        writer.name("paginationLast")
        stringAdapter.toJson(writer, value_.paginationLast)
        writer.endObject()
    }
}
