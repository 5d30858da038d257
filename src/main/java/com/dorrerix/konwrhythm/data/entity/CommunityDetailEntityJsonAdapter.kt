/*
 * Converts CommunityDetailEntity to and from JSON using one delegate adapter for each property
 * type: Int, Boolean, String and UserEntity. fromJson matches each key against a fixed name table,
 * parses the value with the matching delegate, and records in a bitmask which of the 17 properties
 * were present. If all 17 were present, it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection, and that constructor is looked up
 * once and cached across calls. toJson writes all 17 keys in the same fixed order, whatever their
 * values.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only here, at construction, to resolve the four delegate adapters, so building one
 * adapter per Moshi instance avoids repeated lookups.
 */
class CommunityDetailEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityDetailEntity>() {
    /**
     * The position of each name is the index selectName returns, the branch number in fromJson's
     * when, and the bit cleared in mask0, so reordering or inserting a name means changing all
     * three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "collectCount",
            "commentCount",
            "currentUserUpload",
            "content",
            "forwardCount",
            "liked",
            "midUrl",
            "coverUrl",
            "hasCollected",
            "scoreId",
            "scoreLikesCount",
            "scoreName",
            "user",
            "bpm",
            "accessPermission",
            "auditNoPass",
            "groupScore"
        )

    /**
     * Shared by all six Int properties: collectCount, commentCount, forwardCount, scoreLikesCount,
     * bpm and accessPermission.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet<Annotation>(),
            "collectCount"
        )

    /**
     * Shared by the five Boolean properties: currentUserUpload, liked, hasCollected, auditNoPass
     * and groupScore.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet<Annotation>(),
            "currentUserUpload"
        )

    /**
     * Shared by the five String properties: content, midUrl, coverUrl, scoreId and scoreName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "content"
        )

    private val userEntityAdapter: JsonAdapter<UserEntity> =
        moshi.adapter(
            UserEntity::class.java,
            emptySet<Annotation>(),
            "user"
        )

    @Volatile
    private var cachedConstructor: Constructor<CommunityDetailEntity>? = null

    /**
     * Reads exactly one JSON object; a key that is absent takes the class default, while a key
     * present with JSON null throws instead of falling back.
     */
    override fun fromJson(reader: JsonReader): CommunityDetailEntity {
        reader.beginObject()

        // Starts with all 32 bits set; bit i is cleared when the key at options index i is read,
        // and any bit left set tells the defaults constructor to use that parameter's declared
        // default.
        var mask0 = -1
        // These seeds are placeholders only: when a key is absent its bit stays set and the class
        // default wins, so accessPermission, seeded 0 here, still ends up 1 if missing.
        var collectCount: Int? = 0
        var commentCount: Int? = 0
        var currentUserUpload: Boolean? = false
        var content: String? = null
        var forwardCount: Int? = 0
        var liked: Boolean? = false
        var midUrl: String? = null
        var coverUrl: String? = null
        var hasCollected: Boolean? = false
        var scoreId: String? = null
        var scoreLikesCount: Int? = 0
        var scoreName: String? = null
        var user: UserEntity? = null
        var bpm: Int? = 0
        var accessPermission: Int? = 0
        var auditNoPass: Boolean? = false
        var groupScore: Boolean? = false

        // If a key appears twice, the later value overwrites the earlier one; its bit is already
        // cleared, so nothing else changes.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, including nested
                    // objects or arrays, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // unexpectedNull builds a JsonDataException naming the property and the
                    // reader's path, so an explicit null fails here instead of being treated as
                    // absent.
                    collectCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "collectCount",
                                "collectCount",
                                reader
                            )
                    // 0xfffffffe has only bit 0 clear, so ANDing marks collectCount as read; each
                    // later branch clears the next bit in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    commentCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "commentCount",
                                "commentCount",
                                reader
                            )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    currentUserUpload =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "currentUserUpload",
                                "currentUserUpload",
                                reader
                            )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    content =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    forwardCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "forwardCount",
                                "forwardCount",
                                reader
                            )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    liked =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("liked", "liked", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    midUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("midUrl", "midUrl", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    coverUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("coverUrl", "coverUrl", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    hasCollected =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasCollected", "hasCollected", reader)
                    // -0x101 is the same pattern written as a negative literal: it equals
                    // 0xfffffeff, clearing bit 8 for hasCollected.
                    mask0 = mask0 and -0x101
                }

                9 -> {
                    scoreId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scoreId", "scoreId", reader)
                    mask0 = mask0 and -0x201
                }

                10 -> {
                    scoreLikesCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "scoreLikesCount",
                                "scoreLikesCount",
                                reader
                            )
                    mask0 = mask0 and -0x401
                }

                11 -> {
                    scoreName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scoreName", "scoreName", reader)
                    mask0 = mask0 and -0x801
                }

                12 -> {
                    user =
                        userEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user", "user", reader)
                    mask0 = mask0 and -0x1001
                }

                13 -> {
                    bpm =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bpm", "bpm", reader)
                    mask0 = mask0 and -0x2001
                }

                14 -> {
                    accessPermission =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "accessPermission",
                                "accessPermission",
                                reader
                            )
                    mask0 = mask0 and -0x4001
                }

                15 -> {
                    auditNoPass =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("auditNoPass", "auditNoPass", reader)
                    mask0 = mask0 and -0x8001
                }

                16 -> {
                    groupScore =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupScore", "groupScore", reader)
                    // -0x10001 clears bit 16, the last of the 17 bits in use, so bits 17 to 31
                    // stay set in every case.
                    mask0 = mask0 and -0x10001
                }
            }
        }

        // Fails if the object is not properly closed, for example on truncated input.
        reader.endObject()

        // 0xfffe0000 has exactly the low 17 bits clear, meaning every key was read and every local
        // is non-null, so the casts below only unwrap. If only "bpm" is missing, bit 13 stays set,
        // the mask is 0xfffe2000, and the reflective branch runs instead.
        if (mask0 == 0xfffe0000.toInt()) {

            // Every property was read, call the constructor directly
            return CommunityDetailEntity(
                collectCount = collectCount as Int,
                commentCount = commentCount as Int,
                currentUserUpload = currentUserUpload as Boolean,
                content = content as String,
                forwardCount = forwardCount as Int,
                liked = liked as Boolean,
                midUrl = midUrl as String,
                coverUrl = coverUrl as String,
                hasCollected = hasCollected as Boolean,
                scoreId = scoreId as String,
                scoreLikesCount = scoreLikesCount as Int,
                scoreName = scoreName as String,
                user = user as UserEntity,
                bpm = bpm as Int,
                accessPermission = accessPermission as Int,
                auditNoPass = auditNoPass as Boolean,
                groupScore = groupScore as Boolean,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor
                ?: CommunityDetailEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    UserEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { cachedConstructor = it }

            // The reflective constructor takes the 17 property types in declaration order, then
            // one Int mask and Util.DEFAULT_CONSTRUCTOR_MARKER; one mask Int is enough because 17
            // properties fit in 32 bits. With user missing, bit 12 is set, so the constructor
            // ignores the null passed for it and uses UserEntity().
            return localConstructor.newInstance(
                collectCount,
                commentCount,
                currentUserUpload,
                content,
                forwardCount,
                liked,
                midUrl,
                coverUrl,
                hasCollected,
                scoreId,
                scoreLikesCount,
                scoreName,
                user,
                bpm,
                accessPermission,
                auditNoPass,
                groupScore,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    /**
     * Always writes all 17 keys, including properties still at their defaults, so a round trip
     * through fromJson hits the direct-constructor branch.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CommunityDetailEntity?
    ) {
        // This adapter does not accept null itself; callers that need to write a nullable value
        // use the nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in the same order as the options table, although fromJson accepts any
        // order.
        writer.beginObject()
        writer.name("collectCount")
        intAdapter.toJson(writer, value.collectCount)

        writer.name("commentCount")
        intAdapter.toJson(writer, value.commentCount)

        writer.name("currentUserUpload")
        booleanAdapter.toJson(writer, value.currentUserUpload)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("forwardCount")
        intAdapter.toJson(writer, value.forwardCount)

        writer.name("liked")
        booleanAdapter.toJson(writer, value.liked)

        writer.name("midUrl")
        stringAdapter.toJson(writer, value.midUrl)

        writer.name("coverUrl")
        stringAdapter.toJson(writer, value.coverUrl)

        writer.name("hasCollected")
        booleanAdapter.toJson(writer, value.hasCollected)

        writer.name("scoreId")
        stringAdapter.toJson(writer, value.scoreId)

        writer.name("scoreLikesCount")
        intAdapter.toJson(writer, value.scoreLikesCount)

        writer.name("scoreName")
        stringAdapter.toJson(writer, value.scoreName)

        writer.name("user")
        // Writing the nested user object is left entirely to the UserEntity adapter resolved from
        // Moshi.
        userEntityAdapter.toJson(writer, value.user)

        writer.name("bpm")
        intAdapter.toJson(writer, value.bpm)

        writer.name("accessPermission")
        intAdapter.toJson(writer, value.accessPermission)

        writer.name("auditNoPass")
        booleanAdapter.toJson(writer, value.auditNoPass)

        writer.name("groupScore")
        booleanAdapter.toJson(writer, value.groupScore)

        writer.endObject()
    }

    /**
     * Gives the adapter a readable label, for example in debugging output; 43 is only the
     * builder's initial capacity.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("CommunityDetailEntity")
            append(')')
        }
    }
}
