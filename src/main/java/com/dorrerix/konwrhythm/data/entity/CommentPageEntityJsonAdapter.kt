/*
 * Converts between JSON objects and CommentPageEntity for Moshi, reading each known key through a
 * delegate adapter and tracking the four constructor fields in a bitmask. The mask chooses either
 * the direct constructor or the cached reflective defaults constructor. expended is not a
 * constructor parameter, so it has no mask bit and is set on the finished object afterwards.
 * toJson writes all five fields, expended included.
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
class CommentPageEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentPageEntity>() {
    /**
     * Indices 0 to 3 match mask bits 0 to 3. Index 4, expended, is read like the others but
     * handled outside the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment",
            "hasMoreReply", "replyList", "replyPage", "expended")

    private val commentEntityAdapter: JsonAdapter<CommentEntity> = moshi.adapter(CommentEntity::class.java,
            emptySet(), "comment")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasMoreReply")

    private val listOfReplyEntityAdapter: JsonAdapter<List<ReplyEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReplyEntity::class.java),
            emptySet(), "replyList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "replyPage")

    @Volatile
    private var constructorRef: Constructor<CommentPageEntity>? = null

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CommentPageEntity").append(')') }

    override fun fromJson(reader: JsonReader): CommentPageEntity {
        var comment: CommentEntity? = null
        var hasMoreReply: Boolean? = false
        var replyList: List<ReplyEntity>? = null
        var replyPage: Int? = 0
        // Kept null rather than false, so that after construction an absent key can be told apart
        // from an explicit false.
        var expended: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    comment = commentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                            "comment", reader)
                    mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> {
                    hasMoreReply = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasMoreReply", "hasMoreReply", reader)
                    mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> {
                    replyList = listOfReplyEntityAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("replyList", "replyList", reader)
                    mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> {
                    replyPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyPage",
                            "replyPage", reader)
                    mask0 = mask0 and 0xfffffff7.toInt() }
                // No mask change here: expended is a body property, so the constructor never sees
                // it.
                4 -> expended = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("expended", "expended", reader)
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four constructor fields arrived. Example: with only comment and
        // replyPage present the mask is 0xfffffff6, so defaults fill hasMoreReply and replyList.
        val result = if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CommentPageEntity(
                comment as CommentEntity,
                hasMoreReply!!,
                replyList as List<ReplyEntity>,
                replyPage!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CommentPageEntity> = this.constructorRef ?:
                    CommentPageEntity::class.java.getDeclaredConstructor(CommentEntity::class.java,
                    Boolean::class.java, List::class.java, Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the four fields, the mask whose set bits select defaults, and null
            // for the marker. A missing comment passes null and is replaced by a fresh default
            // CommentEntity.
            localConstructor.newInstance(comment, hasMoreReply, replyList, replyPage, mask0, null)
        }
        result.apply {
            // Overwrites only when the key was present. Otherwise the new instance keeps the value
            // it already holds, false.
            this.expended = expended ?: this.expended
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CommentPageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys in options order, defaults included, so the output also holds
        // expended and reads back with it restored.
        writer.beginObject()
        writer.name("comment")
        commentEntityAdapter.toJson(writer, value_.comment)
        writer.name("hasMoreReply")
        booleanAdapter.toJson(writer, value_.hasMoreReply)
        writer.name("replyList")
        listOfReplyEntityAdapter.toJson(writer, value_.replyList)
        writer.name("replyPage")
        intAdapter.toJson(writer, value_.replyPage)
        writer.name("expended")
        booleanAdapter.toJson(writer, value_.expended)
        writer.endObject()
    }
}
