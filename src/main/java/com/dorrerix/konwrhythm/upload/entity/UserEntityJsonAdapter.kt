/*
 * Converts between JSON objects and UserEntity values with Moshi, reading and writing the same 28
 * keys. Reading walks the object once and matches each key against a fixed options table. Each
 * value is decoded by one of three shared value adapters, and a bit mask records which keys
 * appeared. When every key appeared, the entity is built through its ordinary constructor.
 * Otherwise a reflective constructor that takes the mask is looked up once, cached in a volatile
 * field, and used so absent properties fall back to UserEntity's own defaults; writing always
 * emits all 28 keys in the table's order.
 */
package com.dorrerix.konwrhythm.upload.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve many reads
 * and writes; the Moshi instance is used only during construction to fetch the three value
 * adapters.
 */
class UserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserEntity>() {
    /**
     * The position of each key here is both the case number in fromJson's when and the bit it
     * clears in mask0, so inserting, removing or reordering a key must shift the cases and the
     * mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wxBind", "wxNickname", "name",
            "avatar", "userId", "instrument", "level", "gender", "motto", "certified", "fans",
            "fansCount", "followCount", "followed", "likesTotal", "occupationName", "background",
            "publishCount", "scoreCount", "mobile", "aiVip", "laiYinTeacher", "laiYinTeacherId",
            "teacherOrderUrl", "gag", "contribution", "contributionCertified", "scoreCreator")

    /**
     * One Boolean adapter is shared by all nine Boolean properties, in both reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(kotlin.Boolean::class.java,
            emptySet(), "wxBind")

    /**
     * One String adapter serves all eleven String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "wxNickname")

    /**
     * One Int adapter serves all eight Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java, emptySet(),
            "level")

    /**
     * Caches the mask-taking constructor found by reflection on the first read that lacks a key,
     * and stays null until then. Volatile makes a stored reference visible to other threads; two
     * threads racing on the first lookup may both search, and either result works the same.
     */
    @Volatile
    private var constructorRef: Constructor<UserEntity>? = null

    /**
     * Returns a fixed label naming the target type, independent of any data; the label is exactly
     * 32 characters, matching the initial capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserEntity").append(')')
    }

    /**
     * Reads one JSON object into a UserEntity. Keys may come in any order, and unknown keys are
     * skipped. A repeated key overwrites the earlier value. A key present with an explicit JSON
     * null raises an exception naming that property and the reader's path, rather than falling
     * back to a default.
     */
    override fun fromJson(reader: JsonReader): UserEntity {
        // Boolean and Int locals start as false and 0 rather than null because, on the reflective
        // path, every local is passed to a constructor with primitive parameters, where a null
        // could not be unboxed; those starting values are ignored for any property whose mask bit
        // stays set.
        var wxBind_: Boolean? = false
        // String locals can stay null because their parameters are object types, and a null passed
        // for an absent key is replaced by the default the mask selects.
        var wxNickname_: String? = null
        var name_: String? = null
        var avatar_: String? = null
        var userId_: String? = null
        var instrument_: String? = null
        var level_: Int? = 0
        var gender_: Int? = 0
        var motto_: String? = null
        var certified_: Boolean? = false
        var fans_: Boolean? = false
        var fansCount_: Int? = 0
        var followCount_: Int? = 0
        var followed_: Boolean? = false
        var likesTotal_: Int? = 0
        var occupationName_: String? = null
        var background_: String? = null
        var publishCount_: Int? = 0
        var scoreCount_: Int? = 0
        var mobile_: String? = null
        var aiVip_: Boolean? = false
        var laiYinTeacher_: Boolean? = false
        var laiYinTeacherId_: String? = null
        var teacherOrderUrl_: String? = null
        var gag_: Boolean? = false
        var contribution_: Int? = 0
        var contributionCertified_: Boolean? = false
        var scoreCreator_: Boolean? = false
        // All 32 bits start set. Bit i is cleared when the key at index i of options is read, so a
        // set bit among bits 0 to 27 means that key never appeared.
        var mask0 = -1
        // Fails unless the next token opens a JSON object, so an array or a bare value is rejected
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when it is not listed; in the
            // -1 case the name is still unread, which is why that branch calls skipName first.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipValue then drops the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than keeping the false placeholder, because
                    // the property type does not accept null; a type mismatch, such as a string
                    // where a boolean is expected, fails inside the value adapter itself.
                    wxBind_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wxBind",
                            "wxBind", reader)
                    // Index 0 clears bit 0. ANDing with a mask that has only that bit clear leaves
                    // every other bit as it was, so a repeated key clearing it again changes
                    // nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    wxNickname_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("wxNickname", "wxNickname", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    avatar_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                            "avatar", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    instrument_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("instrument", "instrument", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // intAdapter reads a JSON number into an Int. When this key is absent, the 0
                    // placeholder is still passed on the reflective path, but UserEntity's own
                    // default replaces it.
                    level_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                            "level", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    gender_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                            "gender", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    motto_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("motto",
                            "motto", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    certified_ = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("certified", "certified", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    fans_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fans",
                            "fans", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    fansCount_ = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fansCount", "fansCount", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    followCount_ = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("followCount", "followCount", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    followed_ = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("followed", "followed", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    likesTotal_ = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("likesTotal", "likesTotal", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    occupationName_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("occupationName", "occupationName", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    background_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("background", "background", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    publishCount_ = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("publishCount", "publishCount", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    scoreCount_ = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("scoreCount", "scoreCount", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    mobile_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                            "mobile", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    aiVip_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aiVip",
                            "aiVip", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    laiYinTeacher_ = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("laiYinTeacher", "laiYinTeacher", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    laiYinTeacherId_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("laiYinTeacherId", "laiYinTeacherId", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    teacherOrderUrl_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("teacherOrderUrl", "teacherOrderUrl", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    gag_ = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("gag", "gag", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    contribution_ = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contribution", "contribution", reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    contributionCertified_ = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contributionCertified", "contributionCertified", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    scoreCreator_ = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("scoreCreator", "scoreCreator", reader)
                    // The last key, index 27, clears bit 27, the highest bit with a matching
                    // property; bits 28 to 31 are never cleared.
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // 0xf0000000 is the mask with only bits 28 to 31 left set, reached only when all 28 keys
        // were read. For example, input holding just name and level clears bits 2 and 6, leaving
        // 0xffffffbb, so it takes the reflective branch instead.
        if (mask0 == 0xf0000000.toInt()) {
            // On this path every local was assigned a non-null value by its case, so none of the
            // !! assertions can fail.
            return UserEntity(
                    wxBind = wxBind_!!,
                    wxNickname = wxNickname_!!,
                    name = name_!!,
                    avatar = avatar_!!,
                    userId = userId_!!,
                    instrument = instrument_!!,
                    level = level_!!,
                    gender = gender_!!,
                    motto = motto_!!,
                    certified = certified_!!,
                    fans = fans_!!,
                    fansCount = fansCount_!!,
                    followCount = followCount_!!,
                    followed = followed_!!,
                    likesTotal = likesTotal_!!,
                    occupationName = occupationName_!!,
                    background = background_!!,
                    publishCount = publishCount_!!,
                    scoreCount = scoreCount_!!,
                    mobile = mobile_!!,
                    aiVip = aiVip_!!,
                    laiYinTeacher = laiYinTeacher_!!,
                    laiYinTeacherId = laiYinTeacherId_!!,
                    teacherOrderUrl = teacherOrderUrl_!!,
                    gag = gag_!!,
                    contribution = contribution_!!,
                    contributionCertified = contributionCertified_!!,
                    scoreCreator = scoreCreator_!!
            )
        } else {
            // The constructor searched for lists the 28 property types in declaration order, then
            // an Int for the mask and Kotlin's default-constructor marker, with Boolean and Int
            // mapped to their primitive classes. If this list stops matching UserEntity's real
            // parameters, the first incomplete read fails here with NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserEntity> = this.constructorRef ?:
                    UserEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes the locals, then mask0, and null for the marker slot. Set bits in mask0 tell
            // the constructor which arguments to ignore in favour of the defaults declared on
            // UserEntity. Continuing the example, bits 2 and 6 are clear, so name and level keep
            // their parsed values and the other 26 properties take their defaults.
            return localConstructor.newInstance(wxBind_, wxNickname_, name_, avatar_, userId_,
                    instrument_, level_, gender_, motto_, certified_, fans_, fansCount_,
                    followCount_, followed_, likesTotal_, occupationName_, background_,
                    publishCount_, scoreCount_, mobile_, aiVip_, laiYinTeacher_, laiYinTeacherId_,
                    teacherOrderUrl_, gag_, contribution_, contributionCertified_, scoreCreator_,
                    mask0, null)
        }
    }

    /**
     * Writes one UserEntity as a JSON object containing all 28 keys, in the options order,
     * whatever their values. A null entity throws, since this adapter does not itself handle null.
     */
    override fun toJson(writer: JsonWriter, value_: UserEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call is followed by exactly one value write before the next name, so name and
        // value lines must stay in pairs when a property is added or moved.
        writer.beginObject()
        writer.name("wxBind")
        // The primitive property is boxed to pass through the shared Boolean adapter, which writes
        // a JSON true or false.
        booleanAdapter.toJson(writer, value_.wxBind)
        writer.name("wxNickname")
        stringAdapter.toJson(writer, value_.wxNickname)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("instrument")
        stringAdapter.toJson(writer, value_.instrument)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("motto")
        stringAdapter.toJson(writer, value_.motto)
        writer.name("certified")
        booleanAdapter.toJson(writer, value_.certified)
        writer.name("fans")
        booleanAdapter.toJson(writer, value_.fans)
        writer.name("fansCount")
        intAdapter.toJson(writer, value_.fansCount)
        writer.name("followCount")
        intAdapter.toJson(writer, value_.followCount)
        writer.name("followed")
        booleanAdapter.toJson(writer, value_.followed)
        writer.name("likesTotal")
        intAdapter.toJson(writer, value_.likesTotal)
        writer.name("occupationName")
        stringAdapter.toJson(writer, value_.occupationName)
        writer.name("background")
        stringAdapter.toJson(writer, value_.background)
        writer.name("publishCount")
        intAdapter.toJson(writer, value_.publishCount)
        writer.name("scoreCount")
        intAdapter.toJson(writer, value_.scoreCount)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("aiVip")
        booleanAdapter.toJson(writer, value_.aiVip)
        writer.name("laiYinTeacher")
        booleanAdapter.toJson(writer, value_.laiYinTeacher)
        writer.name("laiYinTeacherId")
        stringAdapter.toJson(writer, value_.laiYinTeacherId)
        writer.name("teacherOrderUrl")
        stringAdapter.toJson(writer, value_.teacherOrderUrl)
        writer.name("gag")
        booleanAdapter.toJson(writer, value_.gag)
        writer.name("contribution")
        intAdapter.toJson(writer, value_.contribution)
        writer.name("contributionCertified")
        booleanAdapter.toJson(writer, value_.contributionCertified)
        // scoreCreator is written last, matching its index 27 in options; endObject then closes
        // the object that beginObject opened.
        writer.name("scoreCreator")
        booleanAdapter.toJson(writer, value_.scoreCreator)
        writer.endObject()
    }
}
