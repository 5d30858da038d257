/*
 * Converts UserEntity to and from JSON objects with Moshi. Reading walks the object once and
 * matches each key against a fixed name table. It decodes the value with a shared Boolean or
 * String adapter and clears one bit in a mask. The mask then tells Kotlin's synthetic
 * default-argument constructor which parameters were absent, so those take their declared
 * defaults. Writing emits all seven fields in a fixed order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserEntity>() {
  /**
   * The key order here fixes the indexes selectName returns, from wxBind at 0 to level at 6,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wxBind", "wxNickname", "name",
      "avatar", "userId", "instrument", "level")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wxBind")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wxNickname")

  /**
   * Holds the reflected constructor after the first read and is reused by later reads; volatile so
   * other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<UserEntity>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserEntity").append(')') }

  override fun fromJson(reader: JsonReader): UserEntity {
    var wxBind: Boolean? = false
    var wxNickname: String? = null
    var name: String? = null
    var avatar: String? = null
    var userId: String? = null
    var instrument: String? = null
    var level: String? = null
    // Bit n stays set until key n is read, and any bit still set makes the constructor use that
    // parameter's default. With only name and userId present, bits 2 and 4 are cleared and mask0
    // ends as -21.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          wxBind = booleanAdapter.fromJson(reader)
          // An explicit JSON null for any field is rejected with a JsonDataException naming it,
          // while an absent key falls back to the default.
          if (wxBind == null) {
            throw Util.unexpectedNull("wxBind", "wxBind", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          wxNickname = stringAdapter.fromJson(reader)
          if (wxNickname == null) {
            throw Util.unexpectedNull("wxNickname", "wxNickname", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw Util.unexpectedNull("avatar", "avatar", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          instrument = stringAdapter.fromJson(reader)
          if (instrument == null) {
            throw Util.unexpectedNull("instrument", "instrument", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          level = stringAdapter.fromJson(reader)
          if (level == null) {
            throw Util.unexpectedNull("level", "level", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The seven field types plus the mask Int and the marker type select Kotlin's synthetic
    // defaults constructor.
    val localConstructor = constructorRef ?:
        UserEntity::class.java.getDeclaredConstructor(Boolean::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // The initial false for wxBind only fills the primitive slot; while its bit is set the
    // constructor substitutes the declared default, and the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
      wxBind,
      wxNickname,
      name,
      avatar,
      userId,
      instrument,
      level,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: UserEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including those equal to their defaults, so the output always has
    // all seven keys.
    writer.beginObject()
    writer.name("wxBind")
    booleanAdapter.toJson(writer, value.wxBind)
    writer.name("wxNickname")
    stringAdapter.toJson(writer, value.wxNickname)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("instrument")
    stringAdapter.toJson(writer, value.instrument)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.endObject()
  }
}
