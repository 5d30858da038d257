/*
 * Converts user profile JSON to and from UserEntity using Moshi. It reads 28 known keys into local
 * variables and records which keys appeared in a 32-bit mask. If every key was present, it calls
 * the UserEntity constructor directly; otherwise it calls Kotlin's default-argument constructor by
 * reflection, and the mask makes it use defaults for the missing ones. Writing emits all 28
 * properties in one fixed order. The shared per-type adapters and the cached constructor are
 * created or looked up once and reused on every call.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserEntity>() {
  /**
   * The position of each name in this list is the index that selectName returns, and fromJson's
   * branches and mask bits depend on that index. For example, "level" is index 6 and clears bit 6.
   * If a name is inserted or reordered here, the matching branch, its mask constant and the
   * constructor parameter order must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wxBind", "wxNickname", "name",
      "avatar", "userId", "instrument", "level", "gender",
      "motto", "certified", "fans", "fansCount", "followCount", "followed", "likesTotal",
      "occupationName", "background", "publishCount", "scoreCount", "mobile", "aiVip",
      "laiYinTeacher", "laiYinTeacherId", "teacherOrderUrl", "gag", "contribution",
      "contributionCertified", "scoreCreator")

  /**
   * One adapter per value type serves every field of that type, so this Boolean adapter also reads
   * and writes certified, fans, gag and the other flags, not only wxBind.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "wxBind")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wxNickname")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  @Volatile
  private var constructorRef: Constructor<UserEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserEntity"})"

  /**
   * Takes one pass over the object's members. Each recognized member fills its local variable and
   * clears its bit in mask0. After the object ends, the mask picks the direct or the reflective
   * constructor.
   */
  override fun fromJson(reader: JsonReader): UserEntity {
    // These starting values are only placeholders. When a key is absent, its mask bit stays set
    // and the default-argument constructor ignores the passed value and uses the property's own
    // default instead.
    var wxBind: Boolean? = false
    var wxNickname: String? = null
    var name: String? = null
    var avatar: String? = null
    var userId: String? = null
    var instrument: String? = null
    var level: Int? = 0
    var gender: Int? = 0
    var motto: String? = null
    var certified: Boolean? = false
    var fans: Boolean? = false
    var fansCount: Int? = 0
    var followCount: Int? = 0
    var followed: Boolean? = false
    var likesTotal: Int? = 0
    var occupationName: String? = null
    var background: String? = null
    var publishCount: Int? = 0
    var scoreCount: Int? = 0
    var mobile: String? = null
    var aiVip: Boolean? = false
    var laiYinTeacher: Boolean? = false
    var laiYinTeacherId: String? = null
    var teacherOrderUrl: String? = null
    var gag: Boolean? = false
    var contribution: Int? = 0
    var contributionCertified: Boolean? = false
    var scoreCreator: Boolean? = false
    // All 32 bits start set, and bit i stands for parameter i, which is options index i. Only bits
    // 0 to 27 are ever cleared, because there are 28 fields, so the top four bits always stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name from options, or -1 when the name is not
      // in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the reader would be left in the
          // middle of the member and the next hasNext or selectName call would fail.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails with the exception built by Util.unexpectedNull instead of
          // being stored. If a key appears twice, the later value overwrites the earlier one and
          // the bit is simply cleared again.
          wxBind = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wxBind", "wxBind",
              reader)
          // 0xfffffffe has only bit 0 clear, so ANDing it marks wxBind (index 0) as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          wxNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wxNickname",
              "wxNickname", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          instrument = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrument",
              "instrument", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
          // 0xffffffbf is all ones except bit 6 (value 64), matching level's index 6 in options.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          motto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("motto", "motto",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          certified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certified",
              "certified", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          fans = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fans", "fans", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          fansCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansCount",
              "fansCount", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          followCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followCount",
              "followCount", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          followed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followed",
              "followed", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          likesTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesTotal",
              "likesTotal", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          occupationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "occupationName", "occupationName", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
              "background", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          publishCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishCount",
              "publishCount", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          scoreCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreCount",
              "scoreCount", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          aiVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aiVip", "aiVip",
              reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          laiYinTeacher = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "laiYinTeacher", "laiYinTeacher", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          laiYinTeacherId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "laiYinTeacherId", "laiYinTeacherId", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          teacherOrderUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "teacherOrderUrl", "teacherOrderUrl", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          gag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gag", "gag", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          contribution = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contribution",
              "contribution", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          contributionCertified = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contributionCertified", "contributionCertified", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          scoreCreator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "scoreCreator", "scoreCreator", reader)
          // Bit 27 is the last field bit. That leaves bits 28 to 31 untouched, and they form the
          // 0xf0000000 that the completeness check expects.
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        else -> {
        }
      }
    }
    // Confirms the object closed, so the reader is positioned after it for whatever encloses this
    // value.
    reader.endObject()
    // Only when all 28 field bits are cleared does mask0 equal 0xf0000000. For example, JSON
    // holding every key except "gag" leaves bit 24 set, giving 0xf1000000, which takes the
    // reflective branch.
    if (mask0 == 0xf0000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserEntity(
          wxBind = wxBind!!,
          wxNickname = wxNickname as String,
          name = name as String,
          avatar = avatar as String,
          userId = userId as String,
          instrument = instrument as String,
          level = level!!,
          gender = gender!!,
          motto = motto as String,
          certified = certified!!,
          fans = fans!!,
          fansCount = fansCount!!,
          followCount = followCount!!,
          followed = followed!!,
          likesTotal = likesTotal!!,
          occupationName = occupationName as String,
          background = background as String,
          publishCount = publishCount!!,
          scoreCount = scoreCount!!,
          mobile = mobile as String,
          aiVip = aiVip!!,
          laiYinTeacher = laiYinTeacher!!,
          laiYinTeacherId = laiYinTeacherId as String,
          teacherOrderUrl = teacherOrderUrl as String,
          gag = gag!!,
          contribution = contribution!!,
          contributionCertified = contributionCertified!!,
          scoreCreator = scoreCreator!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserEntity> = this.constructorRef ?:
          UserEntity::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the constructor's parameter order, then mask0 tells the constructor
      // which parameters to default, and null fills the marker slot. With only "name" present,
      // mask0 is 0xfffffffb, so every parameter except name takes its declared default.
      return localConstructor.newInstance(
          wxBind,
          wxNickname,
          name,
          avatar,
          userId,
          instrument,
          level,
          gender,
          motto,
          certified,
          fans,
          fansCount,
          followCount,
          followed,
          likesTotal,
          occupationName,
          background,
          publishCount,
          scoreCount,
          mobile,
          aiVip,
          laiYinTeacher,
          laiYinTeacherId,
          teacherOrderUrl,
          gag,
          contribution,
          contributionCertified,
          scoreCreator,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value is rejected because this adapter writes only non-null objects; callers who need
   * to write null must use nullSafe(). Every property is written on each call, including ones that
   * hold their default value.
   */
  override fun toJson(writer: JsonWriter, value_: UserEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as the options list, so output produced here can be read
    // back by fromJson with every key found.
    writer.name("wxBind")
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
    writer.name("scoreCreator")
    booleanAdapter.toJson(writer, value_.scoreCreator)
    // Closes the object opened at the start, so the writer can continue with the enclosing
    // document.
    writer.endObject()
  }
}
