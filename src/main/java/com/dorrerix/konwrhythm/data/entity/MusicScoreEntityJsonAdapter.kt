/*
 * Converts MusicScoreEntity to and from JSON with Moshi, reading and writing each of its 52 named
 * properties explicitly. fromJson walks the object once and matches each key to its index in the
 * options table. It decodes the value through one of eight shared typed adapters and clears that
 * property's bit in one of two Int masks. After the closing brace, the masks pick the construction
 * route. With every bit cleared, the primary constructor is called directly. Otherwise the Kotlin
 * defaults constructor is looked up once, cached in constructorRef, and invoked with both masks so
 * that absent properties take their defaults. toJson writes all properties back in the same fixed
 * order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while this adapter is being built, to fetch the delegate
 * adapters, so one adapter can then decode and encode any number of entities. A change to
 * MusicScoreEntity's parameters must be made in five places kept in step: options, the fromJson
 * locals and branches, both constructor calls, the getDeclaredConstructor type list, and the
 * toJson writes.
 */
class MusicScoreEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusicScoreEntity>() {

    /**
     * A name's position in this list is the index selectName returns. Each index names both a when
     * branch and a mask bit: indices 0 to 31 map to bit i of mask0, and 32 to 51 map to bit i
     * minus 32 of mask1. For example, "bpm" at index 32 clears bit 0 of mask1. Inserting or
     * reordering a name shifts every later index, so the branches, bits and constructor argument
     * order must shift with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "browserCount",
        "collectCount",
        "coverUrl",
        "cts",
        "difficulty",
        "displayBrowserCount",
        "displayDifficulty",
        "fileName",
        "format",
        "forwardCount",
        "hasCollected",
        "id",
        "instrumentList",
        "libScoreId",
        "likesCount",
        "midUrl",
        "musicScoreUrl",
        "name",
        "smartScore",
        "tagNameList",
        "user",
        "userScoreId",
        "displayLevel",
        "instrumentName",
        "needDelete",
        "showCommunityEntrance",
        "labelList",
        "ptcTotal",
        "content",
        "publishCount",
        "ult",
        "uts",
        "bpm",
        "canTransferToNumberedScore",
        "level",
        "pageCount",
        "isEdit",
        "isSelected",
        "subtitle",
        "subContent",
        "capo",
        "mediaFormat",
        "mediaUrl",
        "version",
        "adEntity",
        "accessPermission",
        "auditNoPass",
        "auditNoPassReason",
        "canTransferToNumberedFiveLine",
        "staffType",
        "groupScore",
        "paidScore"
    )
    /**
     * Shared by every Int property, not only browserCount; the third argument is just the first
     * field that uses it. Asking for the primitive int type matches the primitive int parameters
     * of the constructor.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "browserCount"
    )
    /**
     * One String adapter serves every String property, from coverUrl through auditNoPassReason; it
     * is looked up once here, not once per field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "coverUrl"
    )
    /**
     * Serves every Boolean property; like intAdapter it is requested for the primitive type,
     * matching the boolean constructor parameters.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "displayBrowserCount"
    )
    /**
     * Types.newParameterizedType keeps the element type, so Moshi decodes a List of String rather
     * than a raw List. Both instrumentList and tagNameList use it.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "instrumentList"
    )
    /**
     * Decodes the nested user object; any failure inside that object propagates out of fromJson
     * and aborts the whole entity.
     */
    private val userEntityAdapter: JsonAdapter<UserEntity> = moshi.adapter(
        UserEntity::class.java, emptySet(), "user"
    )
    /**
     * The element type ScoreLabelEntity is carried by the parameterized type, so each array
     * element of labelList is decoded as that entity.
     */
    private val scoreLabelListAdapter: JsonAdapter<List<ScoreLabelEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ScoreLabelEntity::class.java
        ), emptySet(), "labelList"
    )
    /**
     * Shared by the two Long properties, ult and uts, through the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "ult"
    )
    /**
     * Used for adEntity, the only property fromJson reads without a null check, so a JSON null is
     * kept as null.
     */
    private val scoreListAdEntityAdapter: JsonAdapter<ScoreListAdEntity> = moshi.adapter(
        ScoreListAdEntity::class.java, emptySet(), "adEntity"
    )

    @Volatile
    private var constructorRef: Constructor<MusicScoreEntity>? = null

    /**
     * The initial capacity of 38 is exactly the length of the result. That is 20 characters for
     * GeneratedJsonAdapter, 16 for MusicScoreEntity and 2 for the parentheses, so the builder
     * never has to grow.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("MusicScoreEntity").append(')')
        }

    /**
     * Reads one JSON object into a MusicScoreEntity. Keys may arrive in any order and in any
     * subset. Unknown keys are skipped, an explicit null for any property except adEntity throws
     * JsonDataException, and a repeated key keeps its last value. The reader must sit at the start
     * of an object, because beginObject throws otherwise.
     */
    override fun fromJson(reader: JsonReader): MusicScoreEntity {
        // Primitive-backed locals start at a non-null 0 or false rather than null, because
        // newInstance unboxes them into int, long and boolean parameters, and a null there is
        // rejected. When a property is absent, its mask bit stays set and the defaults constructor
        // replaces the passed value with the default.
        var browserCount1: Int? = 0
        var collectCount1: Int? = 0
        // Reference-typed locals start null and stay null only while their key is unseen. In that
        // case their mask bit is still set, so the reflective path hands the constructor a null
        // that is replaced by the parameter's default.
        var coverUrl1: String? = null
        var cts1: String? = null
        var difficulty1: Int? = 0
        var displayBrowserCount1: Boolean? = false
        var displayDifficulty1: Boolean? = false
        var fileName1: String? = null
        var format1: String? = null
        var forwardCount1: Int? = 0
        var hasCollected1: Boolean? = false
        var id1: String? = null
        var instrumentList1: List<String>? = null
        var libScoreId1: String? = null
        var likesCount1: Int? = 0
        var midUrl1: String? = null
        var musicScoreUrl1: String? = null
        var name1: String? = null
        var smartScore1: Boolean? = false
        var tagNameList1: List<String>? = null
        var user1: UserEntity? = null
        var userScoreId1: String? = null
        var displayLevel1: Boolean? = false
        var instrumentName1: String? = null
        var needDelete1: Boolean? = false
        var showCommunityEntrance1: Boolean? = false
        var labelList1: List<ScoreLabelEntity>? = null
        var ptcTotal1: Int? = 0
        var content1: String? = null
        var publishCount1: Int? = 0
        var ult1: Long? = 0L
        var uts1: Long? = 0L
        var bpm1: Int? = 0
        var canTransferToNumberedScore1: Boolean? = false
        var level1: Int? = 0
        var pageCount1: Int? = 0
        var isEdit1: Boolean? = false
        var isSelected1: Boolean? = false
        var subtitle1: String? = null
        var subContent1: String? = null
        var capo1: Int? = 0
        var mediaFormat1: String? = null
        var mediaUrl1: String? = null
        var version1: String? = null
        var adEntity1: ScoreListAdEntity? = null
        var accessPermission1: Int? = 0
        var auditNoPass1: Boolean? = false
        var auditNoPassReason1: String? = null
        var canTransferToNumberedFiveLine1: Boolean? = false
        var staffType1: Int? = 0
        var groupScore1: Boolean? = false
        var paidScore1: Boolean? = false
        // A set bit means the property has not been read yet, the same sense the Kotlin defaults
        // constructor gives to "use the default". Starting at -1, with all 32 bits set, therefore
        // means every property defaults until it is read. Two Ints are needed because 52
        // properties do not fit in one 32-bit mask.
        var mask0 = -1
        var mask1 = -1
        // Consumes the opening brace. If the next token is not an object, this throws before any
        // field is touched.
        reader.beginObject()
        // Each pass consumes exactly one name and its value, either through a branch or through
        // the skip in branch -1, so hasNext stays aligned on names.
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index. It returns -1
            // without consuming the name when there is no match.
            when (reader.selectName(options)) {
                -1 -> {
                    // Because an unmatched name is left unconsumed, both skipName and skipValue
                    // are required. skipValue discards the whole value, including nested objects
                    // or arrays, so an unknown key can never desynchronise the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every branch follows the same pattern. It decodes with the adapter for that
                    // type, rejects a null result with Util.unexpectedNull, which builds a
                    // JsonDataException naming the property and the reader's path, and then clears
                    // the property's bit.
                    browserCount1 = intAdapter.fromJson(reader)
                    if (browserCount1 == null) {
                        throw Util.unexpectedNull(
                            "browserCount", "browserCount", reader
                        )
                    }
                    // Clearing bit 0 marks browserCount as supplied. For example, reading only
                    // browserCount turns mask0 from -1 (0xFFFFFFFF) into 0xFFFFFFFE, so the other
                    // 31 bits still request defaults.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    collectCount1 = intAdapter.fromJson(reader)
                    if (collectCount1 == null) {
                        throw Util.unexpectedNull(
                            "collectCount", "collectCount", reader
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    coverUrl1 = stringAdapter.fromJson(reader)
                    if (coverUrl1 == null) {
                        throw Util.unexpectedNull(
                            "coverUrl", "coverUrl", reader
                        )
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    cts1 = stringAdapter.fromJson(reader)
                    if (cts1 == null) {
                        throw Util.unexpectedNull(
                            "cts", "cts", reader
                        )
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    difficulty1 = intAdapter.fromJson(reader)
                    if (difficulty1 == null) {
                        throw Util.unexpectedNull(
                            "difficulty", "difficulty", reader
                        )
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    displayBrowserCount1 = booleanAdapter.fromJson(reader)
                    if (displayBrowserCount1 == null) {
                        throw Util.unexpectedNull(
                            "displayBrowserCount", "displayBrowserCount", reader
                        )
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    displayDifficulty1 = booleanAdapter.fromJson(reader)
                    if (displayDifficulty1 == null) {
                        throw Util.unexpectedNull(
                            "displayDifficulty", "displayDifficulty", reader
                        )
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    fileName1 = stringAdapter.fromJson(reader)
                    if (fileName1 == null) {
                        throw Util.unexpectedNull(
                            "fileName", "fileName", reader
                        )
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    format1 = stringAdapter.fromJson(reader)
                    if (format1 == null) {
                        throw Util.unexpectedNull(
                            "format", "format", reader
                        )
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    forwardCount1 = intAdapter.fromJson(reader)
                    if (forwardCount1 == null) {
                        throw Util.unexpectedNull(
                            "forwardCount", "forwardCount", reader
                        )
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    hasCollected1 = booleanAdapter.fromJson(reader)
                    if (hasCollected1 == null) {
                        throw Util.unexpectedNull(
                            "hasCollected", "hasCollected", reader
                        )
                    }
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    id1 = stringAdapter.fromJson(reader)
                    if (id1 == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    // A JSON empty array yields an empty list and clears the bit. This differs
                    // from an absent key, where the constructor's default applies instead.
                    instrumentList1 = stringListAdapter.fromJson(reader)
                    if (instrumentList1 == null) {
                        throw Util.unexpectedNull(
                            "instrumentList", "instrumentList", reader
                        )
                    }
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    libScoreId1 = stringAdapter.fromJson(reader)
                    if (libScoreId1 == null) {
                        throw Util.unexpectedNull(
                            "libScoreId", "libScoreId", reader
                        )
                    }
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    likesCount1 = intAdapter.fromJson(reader)
                    if (likesCount1 == null) {
                        throw Util.unexpectedNull(
                            "likesCount", "likesCount", reader
                        )
                    }
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    midUrl1 = stringAdapter.fromJson(reader)
                    if (midUrl1 == null) {
                        throw Util.unexpectedNull(
                            "midUrl", "midUrl", reader
                        )
                    }
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    musicScoreUrl1 = stringAdapter.fromJson(reader)
                    if (musicScoreUrl1 == null) {
                        throw Util.unexpectedNull(
                            "musicScoreUrl", "musicScoreUrl", reader
                        )
                    }
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    name1 = stringAdapter.fromJson(reader)
                    if (name1 == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    smartScore1 = booleanAdapter.fromJson(reader)
                    if (smartScore1 == null) {
                        throw Util.unexpectedNull(
                            "smartScore", "smartScore", reader
                        )
                    }
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    tagNameList1 = stringListAdapter.fromJson(reader)
                    if (tagNameList1 == null) {
                        throw Util.unexpectedNull(
                            "tagNameList", "tagNameList", reader
                        )
                    }
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    user1 = userEntityAdapter.fromJson(reader)
                    if (user1 == null) {
                        throw Util.unexpectedNull(
                            "user", "user", reader
                        )
                    }
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    userScoreId1 = stringAdapter.fromJson(reader)
                    if (userScoreId1 == null) {
                        throw Util.unexpectedNull(
                            "userScoreId", "userScoreId", reader
                        )
                    }
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    displayLevel1 = booleanAdapter.fromJson(reader)
                    if (displayLevel1 == null) {
                        throw Util.unexpectedNull(
                            "displayLevel", "displayLevel", reader
                        )
                    }
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    instrumentName1 = stringAdapter.fromJson(reader)
                    if (instrumentName1 == null) {
                        throw Util.unexpectedNull(
                            "instrumentName", "instrumentName", reader
                        )
                    }
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    needDelete1 = booleanAdapter.fromJson(reader)
                    if (needDelete1 == null) {
                        throw Util.unexpectedNull(
                            "needDelete", "needDelete", reader
                        )
                    }
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    showCommunityEntrance1 = booleanAdapter.fromJson(reader)
                    if (showCommunityEntrance1 == null) {
                        throw Util.unexpectedNull(
                            "showCommunityEntrance", "showCommunityEntrance", reader
                        )
                    }
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    labelList1 = scoreLabelListAdapter.fromJson(reader)
                    if (labelList1 == null) {
                        throw Util.unexpectedNull(
                            "labelList", "labelList", reader
                        )
                    }
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    ptcTotal1 = intAdapter.fromJson(reader)
                    if (ptcTotal1 == null) {
                        throw Util.unexpectedNull(
                            "ptcTotal", "ptcTotal", reader
                        )
                    }
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    content1 = stringAdapter.fromJson(reader)
                    if (content1 == null) {
                        throw Util.unexpectedNull(
                            "content", "content", reader
                        )
                    }
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    publishCount1 = intAdapter.fromJson(reader)
                    if (publishCount1 == null) {
                        throw Util.unexpectedNull(
                            "publishCount", "publishCount", reader
                        )
                    }
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    ult1 = longAdapter.fromJson(reader)
                    if (ult1 == null) {
                        throw Util.unexpectedNull(
                            "ult", "ult", reader
                        )
                    }
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    uts1 = longAdapter.fromJson(reader)
                    if (uts1 == null) {
                        throw Util.unexpectedNull(
                            "uts", "uts", reader
                        )
                    }
                    // The literal 0x80000000 does not fit in Int, so Kotlin reads it as a Long.
                    // toInt() turns it into Int.MIN_VALUE, and its inverse 0x7FFFFFFF clears only
                    // the sign bit, which is bit 31 for uts.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    bpm1 = intAdapter.fromJson(reader)
                    if (bpm1 == null) {
                        throw Util.unexpectedNull(
                            "bpm", "bpm", reader
                        )
                    }
                    // From index 32 on, bits go into mask1, so bpm clears bit 0 of mask1 rather
                    // than a 33rd bit of mask0.
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    canTransferToNumberedScore1 = booleanAdapter.fromJson(reader)
                    if (canTransferToNumberedScore1 == null) {
                        throw Util.unexpectedNull(
                            "canTransferToNumberedScore", "canTransferToNumberedScore", reader
                        )
                    }
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    level1 = intAdapter.fromJson(reader)
                    if (level1 == null) {
                        throw Util.unexpectedNull(
                            "level", "level", reader
                        )
                    }
                    mask1 = mask1 and 0x00000004.inv()
                }
                35 -> {
                    pageCount1 = intAdapter.fromJson(reader)
                    if (pageCount1 == null) {
                        throw Util.unexpectedNull(
                            "pageCount", "pageCount", reader
                        )
                    }
                    mask1 = mask1 and 0x00000008.inv()
                }
                36 -> {
                    isEdit1 = booleanAdapter.fromJson(reader)
                    if (isEdit1 == null) {
                        throw Util.unexpectedNull(
                            "isEdit", "isEdit", reader
                        )
                    }
                    mask1 = mask1 and 0x00000010.inv()
                }
                37 -> {
                    isSelected1 = booleanAdapter.fromJson(reader)
                    if (isSelected1 == null) {
                        throw Util.unexpectedNull(
                            "isSelected", "isSelected", reader
                        )
                    }
                    mask1 = mask1 and 0x00000020.inv()
                }
                38 -> {
                    subtitle1 = stringAdapter.fromJson(reader)
                    if (subtitle1 == null) {
                        throw Util.unexpectedNull(
                            "subtitle", "subtitle", reader
                        )
                    }
                    mask1 = mask1 and 0x00000040.inv()
                }
                39 -> {
                    subContent1 = stringAdapter.fromJson(reader)
                    if (subContent1 == null) {
                        throw Util.unexpectedNull(
                            "subContent", "subContent", reader
                        )
                    }
                    mask1 = mask1 and 0x00000080.inv()
                }
                40 -> {
                    capo1 = intAdapter.fromJson(reader)
                    if (capo1 == null) {
                        throw Util.unexpectedNull(
                            "capo", "capo", reader
                        )
                    }
                    mask1 = mask1 and 0x00000100.inv()
                }
                41 -> {
                    mediaFormat1 = stringAdapter.fromJson(reader)
                    if (mediaFormat1 == null) {
                        throw Util.unexpectedNull(
                            "mediaFormat", "mediaFormat", reader
                        )
                    }
                    mask1 = mask1 and 0x00000200.inv()
                }
                42 -> {
                    mediaUrl1 = stringAdapter.fromJson(reader)
                    if (mediaUrl1 == null) {
                        throw Util.unexpectedNull(
                            "mediaUrl", "mediaUrl", reader
                        )
                    }
                    mask1 = mask1 and 0x00000400.inv()
                }
                43 -> {
                    version1 = stringAdapter.fromJson(reader)
                    if (version1 == null) {
                        throw Util.unexpectedNull(
                            "version", "version", reader
                        )
                    }
                    mask1 = mask1 and 0x00000800.inv()
                }
                44 -> {
                    // A JSON null here is stored as null and still clears bit 12 of mask1. The
                    // entity therefore receives null rather than the parameter's default, and only
                    // an absent key gets the default.
                    adEntity1 = scoreListAdEntityAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv()
                }
                45 -> {
                    accessPermission1 = intAdapter.fromJson(reader)
                    if (accessPermission1 == null) {
                        throw Util.unexpectedNull(
                            "accessPermission", "accessPermission", reader
                        )
                    }
                    mask1 = mask1 and 0x00002000.inv()
                }
                46 -> {
                    auditNoPass1 = booleanAdapter.fromJson(reader)
                    if (auditNoPass1 == null) {
                        throw Util.unexpectedNull(
                            "auditNoPass", "auditNoPass", reader
                        )
                    }
                    mask1 = mask1 and 0x00004000.inv()
                }
                47 -> {
                    auditNoPassReason1 = stringAdapter.fromJson(reader)
                    if (auditNoPassReason1 == null) {
                        throw Util.unexpectedNull(
                            "auditNoPassReason", "auditNoPassReason", reader
                        )
                    }
                    mask1 = mask1 and 0x00008000.inv()
                }
                48 -> {
                    canTransferToNumberedFiveLine1 = booleanAdapter.fromJson(reader)
                    if (canTransferToNumberedFiveLine1 == null) {
                        throw Util.unexpectedNull(
                            "canTransferToNumberedFiveLine", "canTransferToNumberedFiveLine", reader
                        )
                    }
                    mask1 = mask1 and 0x00010000.inv()
                }
                49 -> {
                    staffType1 = intAdapter.fromJson(reader)
                    if (staffType1 == null) {
                        throw Util.unexpectedNull(
                            "staffType", "staffType", reader
                        )
                    }
                    mask1 = mask1 and 0x00020000.inv()
                }
                50 -> {
                    groupScore1 = booleanAdapter.fromJson(reader)
                    if (groupScore1 == null) {
                        throw Util.unexpectedNull(
                            "groupScore", "groupScore", reader
                        )
                    }
                    mask1 = mask1 and 0x00040000.inv()
                }
                51 -> {
                    paidScore1 = booleanAdapter.fromJson(reader)
                    if (paidScore1 == null) {
                        throw Util.unexpectedNull(
                            "paidScore", "paidScore", reader
                        )
                    }
                    // paidScore, at index 51, uses bit 19 of mask1, the highest bit any property
                    // uses. Bits 20 to 31 of mask1 belong to no property and stay set throughout.
                    mask1 = mask1 and 0x00080000.inv()
                }
            }
        }
        // Consumes the closing brace before any construction, so a malformed end of the object
        // fails without an entity being built.
        reader.endObject()
        // 0xfff00000 is mask1 with its 20 property bits (0 to 19) cleared and the 12 unused upper
        // bits still set. Together with mask0 == 0, the test holds only when all 52 properties
        // were read, and that is also what makes every !! below non-failing. If only bpm were
        // missing, mask1 would be 0xfff00001 and the reflective branch would run.
        if (mask0 == 0 &&
            mask1 == 0xfff00000.toInt()
        ) {
            // Every defaulted parameter was present, so the primary constructor can be called directly.
            return MusicScoreEntity(
                browserCount = browserCount1!!,
                collectCount = collectCount1!!,
                coverUrl = coverUrl1!!,
                cts = cts1!!,
                difficulty = difficulty1!!,
                displayBrowserCount = displayBrowserCount1!!,
                displayDifficulty = displayDifficulty1!!,
                fileName = fileName1!!,
                format = format1!!,
                forwardCount = forwardCount1!!,
                hasCollected = hasCollected1!!,
                id = id1!!,
                instrumentList = instrumentList1!!,
                libScoreId = libScoreId1!!,
                likesCount = likesCount1!!,
                midUrl = midUrl1!!,
                musicScoreUrl = musicScoreUrl1!!,
                name = name1!!,
                smartScore = smartScore1!!,
                tagNameList = tagNameList1!!,
                user = user1!!,
                userScoreId = userScoreId1!!,
                displayLevel = displayLevel1!!,
                instrumentName = instrumentName1!!,
                needDelete = needDelete1!!,
                showCommunityEntrance = showCommunityEntrance1!!,
                labelList = labelList1!!,
                ptcTotal = ptcTotal1!!,
                content = content1!!,
                publishCount = publishCount1!!,
                ult = ult1!!,
                uts = uts1!!,
                bpm = bpm1!!,
                canTransferToNumberedScore = canTransferToNumberedScore1!!,
                level = level1!!,
                pageCount = pageCount1!!,
                isEdit = isEdit1!!,
                isSelected = isSelected1!!,
                subtitle = subtitle1!!,
                subContent = subContent1!!,
                capo = capo1!!,
                mediaFormat = mediaFormat1!!,
                mediaUrl = mediaUrl1!!,
                version = version1!!,
                adEntity = adEntity1,
                accessPermission = accessPermission1!!,
                auditNoPass = auditNoPass1!!,
                auditNoPassReason = auditNoPassReason1!!,
                canTransferToNumberedFiveLine = canTransferToNumberedFiveLine1!!,
                staffType = staffType1!!,
                groupScore = groupScore1!!,
                paidScore = paidScore1!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor or stored one.
            val localConstructor: Constructor<MusicScoreEntity>
            // Reads the volatile field once into a local, so the null test and the later use see
            // the same reference.
            val tmpLocalConstructor = constructorRef
            // getDeclaredConstructor must receive the 52 property types in declaration order, then
            // one int per mask and the marker class. If any of these disagrees with
            // MusicScoreEntity's parameters, NoSuchMethodException is thrown on the first object
            // that lacks a property.
            localConstructor = if (tmpLocalConstructor == null) {
                // Look up the synthetic defaults constructor once and cache it.
                val tmpLocalConstructor2 = MusicScoreEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    UserEntity::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ScoreListAdEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The reference is stored only after a successful lookup, so a failed lookup is
                // attempted again on the next call instead of being cached.
                constructorRef = tmpLocalConstructor2
                tmpLocalConstructor2
            } else {
                tmpLocalConstructor
            }
            // Call the synthetic constructor with the values and both masks.
            val localInstance = localConstructor.newInstance(
                browserCount1,
                collectCount1,
                coverUrl1,
                cts1,
                difficulty1,
                displayBrowserCount1,
                displayDifficulty1,
                fileName1,
                format1,
                forwardCount1,
                hasCollected1,
                id1,
                instrumentList1,
                libScoreId1,
                likesCount1,
                midUrl1,
                musicScoreUrl1,
                name1,
                smartScore1,
                tagNameList1,
                user1,
                userScoreId1,
                displayLevel1,
                instrumentName1,
                needDelete1,
                showCommunityEntrance1,
                labelList1,
                ptcTotal1,
                content1,
                publishCount1,
                ult1,
                uts1,
                bpm1,
                canTransferToNumberedScore1,
                level1,
                pageCount1,
                isEdit1,
                isSelected1,
                subtitle1,
                subContent1,
                capo1,
                mediaFormat1,
                mediaUrl1,
                version1,
                adEntity1,
                accessPermission1,
                auditNoPass1,
                auditNoPassReason1,
                canTransferToNumberedFiveLine1,
                staffType1,
                groupScore1,
                paidScore1,
                mask0,
                mask1,
                /*DefaultConstructorMarker*/null
            )
            // newInstance hands each boxed local to the matching parameter, and for every bit
            // still set the constructor uses the default instead. An exception thrown inside the
            // constructor itself reaches the caller wrapped in InvocationTargetException, as
            // reflection requires.
            return localInstance
        }
    }

    /**
     * Writes value_ as one JSON object holding all 52 properties in options order, using the same
     * shared adapters as fromJson. Because every name is written, reading the output back clears
     * every mask bit and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: MusicScoreEntity?) {
        // A null entity is rejected here. Callers that need to write nullable values must wrap
        // this adapter with nullSafe(), which emits JSON null itself.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // After beginObject, each name call must be followed by exactly one value write, and the
        // paired adapter call provides it.
        writer.beginObject()
        writer.name("browserCount")
        intAdapter.toJson(writer, value_.browserCount)
        writer.name("collectCount")
        intAdapter.toJson(writer, value_.collectCount)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.name("cts")
        stringAdapter.toJson(writer, value_.cts)
        writer.name("difficulty")
        intAdapter.toJson(writer, value_.difficulty)
        writer.name("displayBrowserCount")
        booleanAdapter.toJson(writer, value_.displayBrowserCount)
        writer.name("displayDifficulty")
        booleanAdapter.toJson(writer, value_.displayDifficulty)
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.name("forwardCount")
        intAdapter.toJson(writer, value_.forwardCount)
        writer.name("hasCollected")
        booleanAdapter.toJson(writer, value_.hasCollected)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("instrumentList")
        stringListAdapter.toJson(writer, value_.instrumentList)
        writer.name("libScoreId")
        stringAdapter.toJson(writer, value_.libScoreId)
        writer.name("likesCount")
        intAdapter.toJson(writer, value_.likesCount)
        writer.name("midUrl")
        stringAdapter.toJson(writer, value_.midUrl)
        writer.name("musicScoreUrl")
        stringAdapter.toJson(writer, value_.musicScoreUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("smartScore")
        booleanAdapter.toJson(writer, value_.smartScore)
        writer.name("tagNameList")
        stringListAdapter.toJson(writer, value_.tagNameList)
        writer.name("user")
        userEntityAdapter.toJson(writer, value_.user)
        writer.name("userScoreId")
        stringAdapter.toJson(writer, value_.userScoreId)
        writer.name("displayLevel")
        booleanAdapter.toJson(writer, value_.displayLevel)
        writer.name("instrumentName")
        stringAdapter.toJson(writer, value_.instrumentName)
        writer.name("needDelete")
        booleanAdapter.toJson(writer, value_.needDelete)
        writer.name("showCommunityEntrance")
        booleanAdapter.toJson(writer, value_.showCommunityEntrance)
        writer.name("labelList")
        scoreLabelListAdapter.toJson(writer, value_.labelList)
        writer.name("ptcTotal")
        intAdapter.toJson(writer, value_.ptcTotal)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("publishCount")
        intAdapter.toJson(writer, value_.publishCount)
        writer.name("ult")
        longAdapter.toJson(writer, value_.ult)
        writer.name("uts")
        longAdapter.toJson(writer, value_.uts)
        writer.name("bpm")
        intAdapter.toJson(writer, value_.bpm)
        writer.name("canTransferToNumberedScore")
        booleanAdapter.toJson(writer, value_.canTransferToNumberedScore)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("pageCount")
        intAdapter.toJson(writer, value_.pageCount)
        writer.name("isEdit")
        booleanAdapter.toJson(writer, value_.isEdit)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("subContent")
        stringAdapter.toJson(writer, value_.subContent)
        writer.name("capo")
        intAdapter.toJson(writer, value_.capo)
        writer.name("mediaFormat")
        stringAdapter.toJson(writer, value_.mediaFormat)
        writer.name("mediaUrl")
        stringAdapter.toJson(writer, value_.mediaUrl)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("adEntity")
        scoreListAdEntityAdapter.toJson(writer, value_.adEntity)
        writer.name("accessPermission")
        intAdapter.toJson(writer, value_.accessPermission)
        writer.name("auditNoPass")
        booleanAdapter.toJson(writer, value_.auditNoPass)
        writer.name("auditNoPassReason")
        stringAdapter.toJson(writer, value_.auditNoPassReason)
        writer.name("canTransferToNumberedFiveLine")
        booleanAdapter.toJson(writer, value_.canTransferToNumberedFiveLine)
        writer.name("staffType")
        intAdapter.toJson(writer, value_.staffType)
        writer.name("groupScore")
        booleanAdapter.toJson(writer, value_.groupScore)
        writer.name("paidScore")
        booleanAdapter.toJson(writer, value_.paidScore)
        // Closes the object opened above. The order written follows options, but fromJson accepts
        // the keys in any order.
        writer.endObject()
    }
}
