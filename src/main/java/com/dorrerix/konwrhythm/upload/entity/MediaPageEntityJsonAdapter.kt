/*
 * Converts MediaPageEntity to and from a JSON object with seven keys, one per constructor
 * property. Reading matches each key against the options table and decodes its value with one of
 * four delegate adapters taken from the Moshi instance at construction. It also clears one bit in
 * a mask for each key seen. When every key was seen the entity is built directly; otherwise a
 * cached reflective constructor receives the mask so absent properties take their declared
 * defaults. Writing always emits all seven keys in the same order, so its output reads back with
 * every bit cleared.
 */
package com.dorrerix.konwrhythm.upload.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 媒体合集类的 JSON 适配器
 */
class MediaPageEntityJsonAdapter(
  moshi: Moshi 
) : JsonAdapter<MediaPageEntity>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the branch
   * numbers in fromJson and the bit each branch clears (index n clears bit 1 shl n).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasNext",
      "hasPre",
      "list",
      "page",
      "paginationFirst",
      "paginationLast",
      "totalCount")

  /**
   * Delegates are shared by value type: the boolean adapter serves hasNext and hasPre, the int
   * adapter serves page and totalCount, and the string adapter serves both pagination keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

  private val listOfMediaInfoAdapter: JsonAdapter<List<MediaInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaInfo::class.java),
      emptySet(), "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paginationFirst")

  @Volatile
  private var constructorRef: Constructor<MediaPageEntity>? = null

  override fun fromJson(reader: JsonReader): MediaPageEntity? {
    // These are placeholders only: a property that stays absent keeps its mask bit set, so the
    // constructor replaces the placeholder with the property's default.
    var hasNext: Boolean? = false
    var hasPre: Boolean? = false
    var list: List<MediaInfo>? = null
    var page: Int? = 0
    var paginationFirst: String? = null
    var paginationLast: String? = null
    var totalCount: Int? = 0
    // Each bit stays set while its property is absent, so the constructor uses its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null value throws instead of falling back to the
          // default, and every key below behaves the same way.
          hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
              "hasNext", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          hasPre = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPre",
              "hasPre", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          list = listOfMediaInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "list", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          paginationFirst = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paginationFirst", "paginationFirst", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          paginationLast = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paginationLast", "paginationLast", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7f.inv() means bits 0 to 6 are all cleared, i.e. all seven keys arrived. Example: a body
    // with only list and page leaves mask0 = -1 and ~0xC, so the reflective path runs and the
    // other five properties take defaults.
    if (mask0 == 0x7f.inv()) {
      return MediaPageEntity(
          hasNext = hasNext as Boolean,
          hasPre = hasPre as Boolean,
          list = list as List<MediaInfo>,
          page = page as Int,
          paginationFirst = paginationFirst as String,
          paginationLast = paginationLast as String,
          totalCount = totalCount as Int
      )
    } else {
      // The parameter list is the seven properties followed by the Int mask and the marker type,
      // matching Kotlin's default-argument constructor.
      val localConstructor: Constructor<MediaPageEntity> = this.constructorRef
          ?: MediaPageEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          hasNext,
          hasPre,
          list,
          page,
          paginationFirst,
          paginationLast,
          totalCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MediaPageEntity?) {
    // Null is rejected here; callers that need null output must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("hasPre")
    booleanAdapter.toJson(writer, value.hasPre)
    writer.name("list")
    listOfMediaInfoAdapter.toJson(writer, value.list)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("paginationFirst")
    stringAdapter.toJson(writer, value.paginationFirst)
    writer.name("paginationLast")
    stringAdapter.toJson(writer, value.paginationLast)
    writer.name("totalCount")
    intAdapter.toJson(writer, value.totalCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MediaPageEntity").append(')') }
}
